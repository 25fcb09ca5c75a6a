package com.netflix.msl;

import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.CryptoProvider;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

/**
 * Session crypto context made from an asymmetric wrapped key exchange: the device's crypto
 * provider takes the key response and then does every operation with the session it returned.
 * The store keeps it by its key set ID (serialize) and releases the session when the master
 * token goes (destroy).
 */
public final class WidevineCryptoContext implements com.netflix.msl.e.getMetrics {
    private final CryptoProvider provider;
    private final KeySetId keyId;
    private final putMetric session;

    WidevineCryptoContext(final ClientHost host, final com.netflix.msl.h.putMetric ctx, final com.netflix.msl.b.getMetrics request, final com.netflix.msl.b.setIsValid response) throws MslCryptoException {
        this.provider = host.getCryptoManagerProvider();
        final Object keySetId = response.getKeyData().opt("keysetid");
        final Object keyResponse = response.getKeyData().opt("keyresponse");
        try {
            this.keyId = new KeySetId(String.valueOf(keySetId));
            this.session = provider.updateKeyResponse(request, (byte[]) keyResponse, null, keyId);
        } catch (final ProvideKeyResponseFailedException | IllegalStateException | ClassCastException e) {
            throw new MslCryptoException(MslError.PARSE_ERROR, "key response " + response.getKeyData(), e);
        }
    }

    @Override
    public byte[] encrypt(final byte[] data) throws MslCryptoException {
        try {
            return provider.encrypt(session, keyId, data, null);
        } catch (final EncryptFailedException e) {
            throw new MslCryptoException(MslError.PARSE_ERROR, e);
        }
    }

    @Override
    public byte[] decrypt(final byte[] data) throws MslCryptoException {
        try {
            return provider.decrypt(session, keyId, data, null);
        } catch (final DecryptFailedException e) {
            throw new MslCryptoException(MslError.PARSE_ERROR, e);
        }
    }

    @Override
    public byte[] sign(final byte[] data) throws MslCryptoException {
        try {
            return provider.sign(session, keyId, data);
        } catch (final SignFailedException e) {
            throw new MslCryptoException(MslError.PARSE_ERROR, e);
        }
    }

    @Override
    public boolean verify(final byte[] data, final byte[] signature) throws MslCryptoException {
        try {
            return provider.verify(session, keyId, data, signature);
        } catch (final VerifyFailedException e) {
            throw new MslCryptoException(MslError.PARSE_ERROR, e);
        }
    }

    /** The key set ID, from which the crypto provider restores the session. */
    public String serialize() {
        return keyId.getKeySetId();
    }

    /** Releases the provider's session. */
    public void destroy() {
        provider.releaseCryptoSession(session);
    }
}
