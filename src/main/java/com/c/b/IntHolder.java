package com.c.b;

/** Holder for int value. */
public final class IntHolder {
  public int value;
}
