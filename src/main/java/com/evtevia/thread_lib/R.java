package com.evtevia.thread_lib;

public final class R {
    private R() {}
}
