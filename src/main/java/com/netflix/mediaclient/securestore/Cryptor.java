/*
 * Pairs byte-array encryption and decryption; either direction may fail with security or I/O
 * errors.
 */
package com.netflix.mediaclient.securestore;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface Cryptor {
    byte[] decrypt(byte[] data) throws GeneralSecurityException, IOException;

    byte[] encrypt(byte[] data) throws GeneralSecurityException, IOException;
}
