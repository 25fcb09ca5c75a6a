/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.crypto;

/** Leaves data as it is: no encryption, an empty signature that always verifies. */
public class NullCryptoContext implements CryptoContext {
    @Override
    public byte[] encrypt(final byte[] data) { return data; }

    @Override
    public byte[] decrypt(final byte[] data) { return data; }

    @Override
    public byte[] sign(final byte[] data) { return new byte[0]; }

    @Override
    public boolean verify(final byte[] data, final byte[] signature) { return true; }
}
