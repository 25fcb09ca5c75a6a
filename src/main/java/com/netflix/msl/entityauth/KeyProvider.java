package com.netflix.msl.entityauth;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Key provider abstraction.</p>
 *
 */
public interface KeyProvider {
    /**
     * Returns the public key corresponding to a provided identity.
     *
     * @param identity entity identity.
     * @return the public key.
     */
    PublicKey getPublicKey(String identity);

    /**
     * Returns the private key corresponding to a provided identity.
     *
     * @param identity entity identity.
     * @return the private key.
     */
    PrivateKey getPrivateKey(String identity);
}
