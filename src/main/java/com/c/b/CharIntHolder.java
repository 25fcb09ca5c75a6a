package com.c.b;

/** Holder for a char and an int value. */
public final class CharIntHolder {
  public char value;
  public int count;
}
