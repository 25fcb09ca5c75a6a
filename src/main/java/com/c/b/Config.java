/*
 * Mutable holder of public int and char fields; it has no methods and no checks.
 */
package com.c.b;

public final class Config {
  public int flags;
  public char separator;
  public char marker;
  public int size;
  public int index;
  public int offset;
  public int length;
}
