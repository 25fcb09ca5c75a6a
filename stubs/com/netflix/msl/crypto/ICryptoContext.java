/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.crypto;

import com.netflix.msl.MslCryptoException;

/** Crypto context: encrypt, decrypt, sign and verify message data. */
public interface ICryptoContext {
    byte[] encrypt(byte[] data) throws MslCryptoException;

    byte[] decrypt(byte[] data) throws MslCryptoException;

    byte[] sign(byte[] data) throws MslCryptoException;

    boolean verify(byte[] data, byte[] signature) throws MslCryptoException;
}
