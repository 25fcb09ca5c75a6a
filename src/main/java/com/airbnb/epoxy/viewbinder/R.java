package com.airbnb.epoxy.viewbinder;

public final class R {
  private R() {}

  public static final class id {
    public static int epoxy_view_binder = 0x7f0900d2;

    private id() {}
  }
}
