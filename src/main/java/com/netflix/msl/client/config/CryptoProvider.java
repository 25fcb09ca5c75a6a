/*
 * A named crypto back end that works on session values of type putMetric. restoreCryptoSession
 * returns one for a KeySetId, and updateKeyResponse builds one from key request data, a response
 * body and the previous and new key set ids. encrypt, decrypt, sign and verify each take such a
 * session plus a KeySetId, and releaseCryptoSession takes one back. Every operation reports
 * failure through its own checked exception rather than a null result.
 */
package com.netflix.msl.client.config;

import com.netflix.msl.KeySetId;
import com.netflix.msl.b.getMetrics;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;
import com.netflix.msl.putMetric;

public interface CryptoProvider {
    String name();

    putMetric restoreCryptoSession(KeySetId authutils) throws RestoreKeyFailedException;

    void releaseCryptoSession(putMetric cryptoContext);

    putMetric updateKeyResponse(getMetrics keyRequestData, byte[] bodyBytes, KeySetId previousCryptoContext, KeySetId authutils) throws ProvideKeyResponseFailedException;

    byte[] encrypt(putMetric cryptoContext, KeySetId authutils, byte[] ciphertextEnvelope, byte[] integrityKey) throws EncryptFailedException;

    byte[] decrypt(putMetric cryptoContext, KeySetId authutils, byte[] ciphertext, byte[] iv) throws DecryptFailedException;

    byte[] sign(putMetric cryptoContext, KeySetId authutils, byte[] data) throws SignFailedException;

    boolean verify(putMetric cryptoContext, KeySetId authutils, byte[] data, byte[] signature) throws VerifyFailedException;
}
