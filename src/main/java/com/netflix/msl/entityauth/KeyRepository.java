package com.netflix.msl.entityauth;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Key repository abstraction.</p>
 *
 */
public interface KeyRepository {

    /**
     * Returns the public key corresponding to the provided key ID.
     *
     * @param keyId key ID.
     * @return the public key.
     */
    PublicKey getPublicKey(String keyId);

    /**
     * Returns the private key corresponding to the provided key ID.
     *
     * @param keyId key ID.
     * @return the private key.
     */
    PrivateKey getPrivateKey(String keyId);
    
}
