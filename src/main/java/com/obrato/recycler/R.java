package com.obrato.recycler;

public final class R {
  private R() {}
}
