/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;

/** Keeps the identity, keys and mode; data passes unchanged (no real cryptography in the stand-in). */
public class AsymmetricCryptoContext extends NullCryptoContext {
    public enum Mode { ENCRYPT_DECRYPT, SIGN_VERIFY }

    private final String id;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;
    private final Mode mode;

    public AsymmetricCryptoContext(final String id, final PrivateKey privateKey, final PublicKey publicKey, final Mode mode) {
        this.id = id;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.mode = mode;
    }
}
