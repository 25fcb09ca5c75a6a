/*
 * Mutable holder of two public char fields and two public int fields, without methods.
 */
package com.c.b;

public final class Header {
  public char tag;
  public char flag;
  public int count;
  public int offset;
}
