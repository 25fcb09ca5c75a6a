/*
 * Derives key material with HMAC in two phases, extract and expand. init either keys the HMAC
 * directly with the input keying material, or first computes a pseudorandom key from the salt and
 * IKM and rekeys with it. Each generateBytes call then hands out the next 16 bytes of one output
 * stream. expand builds that stream block by block, feeding in the previous block, the info and a
 * one-byte counter. generatedBytes is the shared position in the stream, so init must run before
 * generateBytes.
 */
package com.netflix.mediaclient.util.crypto.hkdf;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

public final class HKDFBytesGenerator
{
  private byte[] currentBlock;
  private byte[] info;
  private int generatedBytes;
  private int hashLength;
  private HMac hmac;
  
  public HKDFBytesGenerator(Digest digest)
  {
    this.hmac = new HMac(digest);
    this.hashLength = digest.getDigestSize();
  }
  
  public final void init(DerivationParameters derivationParameters)
  {
    HkdfParameters params = (HkdfParameters)derivationParameters;
    if (params.isSkipExtraction())
    {
      this.hmac.init(new KeyParameter(params.getIkm()));
    }
    else
    {
      byte[] salt = params.getSalt();
      byte[] ikm = params.getIkm();
      if (salt == null) {
        // With no salt, extraction is keyed with hashLength zero bytes. HkdfParameters turns an
        // empty salt into null, so an empty salt also lands here.
        this.hmac.init(new KeyParameter(new byte[this.hashLength]));
      } else {
        this.hmac.init(new KeyParameter(salt));
      }
      this.hmac.update(ikm, 0, ikm.length);
      byte[] pseudoRandomKey = new byte[this.hashLength];
      this.hmac.doFinal(pseudoRandomKey, 0);
      // expand only updates and finalizes the HMAC, so it relies on doFinal resetting the HMAC
      // back to this pseudorandom key.
      this.hmac.init(new KeyParameter(pseudoRandomKey));
    }
    this.info = params.getInfo();
    this.generatedBytes = 0;
    this.currentBlock = new byte[this.hashLength];
  }
  
  private void expand()
    throws DataLengthException
  {
    // One-based block counter: with a 32-byte digest and 32 bytes already issued, i is 2. A
    // counter of 256 would not fit in the single byte written below.
    int i = this.generatedBytes / this.hashLength + 1;
    if (i >= 256) {
      throw new DataLengthException("HKDF cannot generate more than 255 blocks of HashLen size");
    }
    // The first block has no predecessor; later blocks chain the bytes of the previous one.
    if (this.generatedBytes != 0) {
      this.hmac.update(this.currentBlock, 0, this.hashLength);
    }
    this.hmac.update(this.info, 0, this.info.length);
    this.hmac.update((byte)i);
    this.hmac.doFinal(this.currentBlock, 0);
  }
  
  // Always writes 16 bytes starting at index 0 of out; offset is not used.
  public final int generateBytes(byte[] out, int offset)
    throws DataLengthException, IllegalArgumentException
  {
    // With a 32-byte digest the cap is 8160 bytes, so a call made when 8152 bytes have been issued
    // throws.
    if (this.generatedBytes + 16 > this.hashLength * 255) {
      throw new DataLengthException("HKDF may only be used for 255 * HashLen bytes of output");
    }
    if (this.generatedBytes % this.hashLength == 0) {
      expand();
    }
    int position = this.generatedBytes % this.hashLength;
    // With a 20-byte digest and 16 bytes issued, position is 16 and 4 bytes come from this block.
    // The loop then expands a second block and copies its first 12 bytes.
    int copied = Math.min(this.hashLength - this.generatedBytes % this.hashLength, 16);
    System.arraycopy(this.currentBlock, position, out, 0, copied);
    this.generatedBytes += copied;
    int remaining = 16 - copied;
    while (remaining > 0)
    {
      expand();
      int count = Math.min(this.hashLength, remaining);
      System.arraycopy(this.currentBlock, 0, out, copied, count);
      this.generatedBytes += count;
      remaining -= count;
      copied += count;
    }
    return 16;
  }
}
