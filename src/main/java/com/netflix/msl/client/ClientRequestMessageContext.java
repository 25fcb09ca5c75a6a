package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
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

import javax.annotation.Nullable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A client context to send a request to a service.
 */
@EqualsAndHashCode
@ToString
public final class ClientRequestMessageContext implements MessageContext {
    /**
     * Whether the message is encrypted.
     */
    private final boolean encrypted;

    /**
     * Whether the message is integrity protected.
     */
    private final boolean integrityProtected;

    /**
     * Whether the message is non-replayable; false unless the builder sets it.
     */
    private final boolean nonReplayable;

    @Getter(onMethod = @__(@Override))
    private final boolean sendEntityauthdataWithMasterToken;

    @Getter(onMethod = @__(@Override))
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;

    /**
     * May be null. getRemoteEntityIdentity returns it unchanged.
     */
    private final String remoteEntityIdentity;

    private final MslContext debugContext;

    private final String userId;

    private final PrivateUserAuthenticationData userAuthData;

    /**
     * Stored by reference, not copied. Changes to the caller's array after building change what
     * writeData sends.
     */
    private final byte[] payload;

    /**
     * Must be non-null whenever getKeyxRequestData is called, because that method dereferences it
     * without a check.
     */
    private final ServiceTokenRequestDataProvider keyRequestDataProvider;

    /**
     * <p>Service token crypto contexts.</p>
     */
    private final Map<String, ICryptoContext> serviceTokenCryptoContexts;

    /**
     * <p>Construct a new client request message context with the provided
     * user ID, application data, and key request data provider.</p>
     * 
     * <p>If payloads are encrypted and integrity protected are not offered
     * they will be turned on by default.</p>
     * @param encrypted the flag to send encrypted message.
     * @param integrityProtected the flag to send integrity protected message.
     * @param nonReplayable nonReplayable flag. Off if {@code null}.
     * @param userId user ID. May be {@code null}.
     * @param debugContext debug context. May be {@code null}.
     * @param userAuthData user authentication data. May be {@code null}.
     * @param payload message payload data. May be {@code null}.
     * @param remoteEntityIdentity remote entity identity or {@code null} if
     *        {@link #getRemoteEntityIdentity()} should return {@code null}.
     * @param keyRequestDataProvider key request data provider.
     * @param serviceTokenCryptoContexts a map of service token crypto contexts;
     *        an empty map is used if {@code null}.
     * @param sendEntityauthdataWithMasterToken the flag to send the entity
     *        authentication data with the master token in request.
     * @param restrictEntityauthdataWithMasterTokenToRenewal restrict entity
     *        authdata to master tokens created for renewal
     */
    @Builder
    private ClientRequestMessageContext(
        final Boolean encrypted,
        final Boolean integrityProtected,
        final Boolean nonReplayable,
        final String userId,
        final MslContext debugContext,
        final PrivateUserAuthenticationData userAuthData,
        final byte[] payload,
        final String remoteEntityIdentity,
        final ServiceTokenRequestDataProvider keyRequestDataProvider,
        final Map<String, ICryptoContext> serviceTokenCryptoContexts,
        final boolean sendEntityauthdataWithMasterToken,
        final boolean restrictEntityauthdataWithMasterTokenToRenewal)
    {
        // A null Boolean from the builder means not set. Encryption and integrity protection then
        // default to on, and non-replayable defaults to off.
        this.encrypted = (encrypted != null) ? encrypted : true;
        this.integrityProtected = (integrityProtected != null) ? integrityProtected : true;
        this.nonReplayable = (nonReplayable != null) ? nonReplayable : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // A null map becomes an immutable empty map, so getServiceTokenCryptoContexts never
        // returns null. Adding entries to that default throws UnsupportedOperationException.
        this.serviceTokenCryptoContexts = (serviceTokenCryptoContexts != null) ? serviceTokenCryptoContexts : Collections.<String, ICryptoContext>emptyMap();
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#encrypted()
     */
    @Override
    public boolean encrypted() {
        return encrypted;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#isIntegrityProtected()
     */
    @Override
    public boolean isIntegrityProtected() {
        return integrityProtected;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#isNonReplayable()
     */
    @Override
    public boolean isNonReplayable() {
        return nonReplayable;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getUserId()
     */
    @Override
    public String getUserId() {
        return userId;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getDebugContext()
     */
    @Override
    public MslContext getDebugContext() {
        return debugContext;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getServiceTokenCryptoContexts()
     */
    @Override
    public Map<String, ICryptoContext> getServiceTokenCryptoContexts() {
        return serviceTokenCryptoContexts;
    }


    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getRemoteEntityIdentity()
     */
    @Override
    @Nullable public String getRemoteEntityIdentity() {
        return remoteEntityIdentity;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getUserAuthData(com.netflix.msl.msg.MessageContext.ReauthCode, boolean, boolean)
     */
    @Override
    public PrivateUserAuthenticationData getUserAuthData(final MessageContext.ReauthCode ctx,
        final boolean renewable, final boolean required)
    {
        // User authentication data is offered only when there is no reauth code and the caller
        // requires it. With any reauth code this returns null even if required is true, so the
        // stored data is never resent for reauthentication.
        if (ctx == null && required)
            return userAuthData;
        return null;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getKeyxRequestData()
     */
     @Override
    public Set<KeyRequestData> getKeyxRequestData() throws MslKeyExchangeException {
        // The provider is asked again on every call, so each message can carry different key
        // request data.
        final KeyRequestData requestData = keyRequestDataProvider.getKeyRequestData();
        // The result holds zero or one element. A null from the provider means no key exchange is
        // requested.
        if (requestData != null)
            return Collections.singleton(requestData);
        return Collections.emptySet();
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#updateServiceTokens(com.netflix.msl.msg.MessageServiceTokenBuilder, boolean)
     */
    @Override
    public void updateServiceTokens(final MessageServiceTokenBuilder builder, final boolean handshake) throws MslException {}

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#isRequestingTokens()
     */
    @Override
    public boolean isRequestingTokens() {
        // Always false: this context never asks for tokens on its own.
        return false;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#getUser()
     */
    @Override
    public MslUser getUser() {
        // Always null: no MslUser is bound to messages from this context.
        return null;
    }


    @Override
    public void getServiceLog(MslEncoderFactory encoder, InputStream input) {

    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageContext#writeData(com.netflix.msl.msg.MessageOutputStream)
     */
    @Override
    public void writeData(final MessageOutputStream output) throws IOException {
        // With a null payload nothing is written and the stream is left open. Otherwise the stream
        // is closed right after the write, so writeData sends at most one payload per message.
        if (payload != null) {
            output.write(payload);
            output.close();
        }
    }

}
