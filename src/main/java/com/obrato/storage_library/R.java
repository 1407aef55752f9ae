package com.obrato.storage_library;

public final class R {
    private R() {
    }
}
