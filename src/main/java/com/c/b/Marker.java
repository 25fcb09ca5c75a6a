/*
 * Mutable holder of a single public int index, with no methods or validation.
 */
package com.c.b;

public final class Marker {
  public int index;
}
