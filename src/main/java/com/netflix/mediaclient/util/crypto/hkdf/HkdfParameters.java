/*
 * Holds the HKDF inputs as private copies, and every getter hands back a fresh copy, so callers
 * cannot alter the stored state. A null IKM is rejected, an empty salt is stored as null, and a
 * null info becomes an empty array. The only constructor path leaves skipExtraction false, so the
 * generator always runs extraction.
 */
package com.netflix.mediaclient.util.crypto.hkdf;

import org.bouncycastle.crypto.DerivationParameters;

public final class HkdfParameters
  implements DerivationParameters
{
  private final byte[] info;
  private final byte[] ikm;
  private final boolean skipExtraction;
  private final byte[] salt;
  
  private HkdfParameters(byte[] ikm, byte[] salt, byte[] info, byte ignored)
  {
    if (ikm == null) {
      throw new IllegalArgumentException("IKM (input keying material) should not be null");
    }
    byte[] ikmCopy;
    if (ikm == null)
    {
      ikmCopy = null;
    }
    else
    {
      ikmCopy = new byte[ikm.length];
      System.arraycopy(ikm, 0, ikmCopy, 0, ikm.length);
    }
    this.ikm = ikmCopy;
    // Nothing shown ever sets this true, so the direct-keying branch in HKDFBytesGenerator.init is
    // not reached through this class.
    this.skipExtraction = false;
    // An empty salt is treated like a missing one
    byte[] saltCopy;
    if ((salt != null) && (salt.length != 0))
    {
      saltCopy = new byte[salt.length];
      System.arraycopy(salt, 0, saltCopy, 0, salt.length);
    }
    else
    {
      saltCopy = null;
    }
    this.salt = saltCopy;
    byte[] infoCopy;
    // An empty array lets expand read info.length without a null check.
    if (info == null)
    {
      infoCopy = new byte[0];
    }
    else
    {
      infoCopy = new byte[info.length];
      System.arraycopy(info, 0, infoCopy, 0, info.length);
    }
    this.info = infoCopy;
  }
  
  public HkdfParameters(byte[] ikm, byte[] salt, byte[] info)
  {
    this(ikm, salt, info, (byte)0);
  }
  
  /**
   * Returns a new copy on each call, so writing to the result never changes later derivations.
   */
  public final byte[] getIkm()
  {
    if (this.ikm == null) {
      return null;
    }
    byte[] arrayOfByte = new byte[this.ikm.length];
    System.arraycopy(this.ikm, 0, arrayOfByte, 0, this.ikm.length);
    return arrayOfByte;
  }
  
  public final boolean isSkipExtraction()
  {
    return this.skipExtraction;
  }
  
  public final byte[] getSalt()
  {
    if (this.salt == null) {
      return null;
    }
    byte[] arrayOfByte = new byte[this.salt.length];
    System.arraycopy(this.salt, 0, arrayOfByte, 0, this.salt.length);
    return arrayOfByte;
  }
  
  public final byte[] getInfo()
  {
    if (this.info == null) {
      return null;
    }
    byte[] arrayOfByte = new byte[this.info.length];
    System.arraycopy(this.info, 0, arrayOfByte, 0, this.info.length);
    return arrayOfByte;
  }
}
