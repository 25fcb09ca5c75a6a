package com.c.b;

public final class Permutation {
  /**
   * Places up to four characters whose mask bit equals offset at the front;
   * the others fill the result from index 4 on, then any free front slots.
   */
  public static char[] permute(long mask, char[] chars, int offset) {
    char[] result = new char[chars.length];
    int first = 0;
    int second = 4;
    for (int i = 0; i < chars.length; ++i) {
      if (((mask >>> i) & 1L) == offset && first < 4) {
        result[first] = chars[i];
      } else if (second < result.length) {
        result[second++] = chars[i];
        continue;
      } else {
        result[first] = chars[i];
      }
      ++first;
    }

    return result;
  }

  public int start;
  public int end;
}
