package com.c.b;

public class MaskXor {
  /** XORs each byte with mask whose index bit is set in hash. */
  public static void xorByMask(byte[] ciphered, byte mask, long hash) {
    for (int i = 0; i < ciphered.length; ++i) {
      if ((hash & (1L << i)) != 0) 
        ciphered[i] ^= mask;
    }
  }
}
