package com.obrato.library_core;

public final class R {
  private R() {}

  public static final class id {
    public static int lcb_parent_component = 0x7f080500;

    private id() {}
  }
}
