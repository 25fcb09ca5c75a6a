/*
 * Describes an appboot message to the MSL layer. Its answers make the message unencrypted, with no
 * user, no user authentication data, no service tokens and no key request data, so it can go out
 * before any session exists. Three optional flags come from the builder, with defaults applied in
 * the constructor, and writeData sends the stored payload in one write.
 */
package com.netflix.msl.client.message;

import com.netflix.msl.client.ClientContext;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.keyx.KeyRequestData;
import com.netflix.msl.msg.MessageContext;
import com.netflix.msl.msg.MessageOutputStream;
import com.netflix.msl.msg.MessageServiceTokenBuilder;
import com.netflix.msl.msg.MslContext;
import com.netflix.msl.tokens.MslUser;
import com.netflix.msl.userauth.PrivateUserAuthenticationData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import lombok.Builder;

/**
 * Message of an appboot request: the request JSON as payload, sent before any user or token is
 * known, so it asks for no tokens and carries no user. Compression and chunking are the
 * configuration's; the MSL stand-in sends the payload as is.
 */
public final class AppbootMessageContext implements MessageContext {
    private final boolean compressed;
    private final ClientContext clientContext;
    private final byte[] payload;
    private final MslContext debugContext;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final Object logger;
    private final boolean chunkingEnabled;
    private final int chunkSize;

    @Builder
    private AppbootMessageContext(Boolean compressed, ClientContext clientContext, byte[] payload, MslContext debugContext,
            Boolean integrityProtected, Boolean nonReplayable, Object logger, boolean chunkingEnabled, int chunkSize) {
        // Null-safe defaults: compressed and nonReplayable fall back to false and
        // integrityProtected to true, so builder().payload(p).build() gives an
        // integrity-protected, replayable, uncompressed message.
        this.compressed = compressed != null && compressed;
        this.clientContext = clientContext;
        this.payload = payload;
        this.debugContext = debugContext;
        this.integrityProtected = integrityProtected == null || integrityProtected;
        this.nonReplayable = nonReplayable != null && nonReplayable;
        this.logger = logger;
        this.chunkingEnabled = chunkingEnabled;
        this.chunkSize = chunkSize;
    }

    @Override
    public Map<String, ICryptoContext> getServiceTokenCryptoContexts() {
        return Collections.emptyMap();
    }

    @Override
    public String getRemoteEntityIdentity() {
        return null;
    }

    @Override
    public boolean encrypted() {
        // Fixed at false regardless of builder input; only integrity protection can be configured.
        return false;
    }

    @Override
    public boolean isIntegrityProtected() {
        return integrityProtected;
    }

    @Override
    public boolean isNonReplayable() {
        return nonReplayable;
    }

    @Override
    public boolean isRequestingTokens() {
        // With this false and an empty key request set, the message asks for no session keys or
        // tokens.
        return false;
    }

    @Override
    public boolean isSendEntityauthdataWithMasterToken() {
        return false;
    }

    @Override
    public boolean isRestrictEntityauthdataWithMasterTokenToRenewal() {
        return false;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public PrivateUserAuthenticationData getUserAuthData(ReauthCode reauthCode, boolean renewable, boolean required) {
        // Returns null for every reauth code and flag combination, since the message carries no
        // user.
        return null;
    }

    @Override
    public MslUser getUser() {
        return null;
    }

    @Override
    public Set<KeyRequestData> getKeyxRequestData() {
        return Collections.emptySet();
    }

    /**
     * Adds nothing, and the crypto context map is empty, so the message carries no service tokens.
     */
    @Override
    public void updateServiceTokens(MessageServiceTokenBuilder builder, boolean handshake) {
    }

    @Override
    public void writeData(final MessageOutputStream output) throws IOException {
        // The whole payload goes out in one write, and closing the stream ends the message, so
        // nothing may be written after this call.
        output.write(payload);
        output.close();
    }

    @Override
    public void getServiceLog(MslEncoderFactory encoder, InputStream input) {
    }

    @Override
    public MslContext getDebugContext() {
        return debugContext;
    }
}
