/*
 * Base of a per-request MSL context. It copies the shared host, ESN provider and key stores out of
 * a MasterContext, and refuses to build when an ESN migration is pending without a network. It
 * then asks the subclass, through three hooks, for its entity authentication data, entity
 * authentication factories and key exchange factories. Those three results stay fixed for the
 * context's lifetime, and the public getters serve them along with the host and the user ID and
 * message context of the wrapped UserRequestContext.
 */
package com.netflix.msl.client;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.context.MasterContext;
import com.netflix.msl.client.context.UserRequestContext;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.KeySetStore;
import com.netflix.msl.keyx.KeyExchangeFactory;
import com.netflix.msl.keyx.KeyExchangeScheme;
import com.netflix.msl.msg.MessageContext;
import com.netflix.msl.util.MslContext;

import java.net.URL;
import java.util.Map;

/**
 * MSL context of one request: the shared client parts from the master context, and what a
 * subclass chooses (entity authentication data, the factories it accepts, the request URL).
 * The entity data and factories are read once, when the context is built.
 */
abstract class BaseRequestContext extends MslContext {
    protected final MasterContext master;
    protected final UserRequestContext userRequest;
    protected final EsnProvider esnProvider;
    protected final KeySetStore presharedKeyStore;
    protected final KeySetStore modelGroupKeyStore;
    protected final ClientHost authUtils;

    private final EntityAuthenticationData entityAuthData;
    private final Map<EntityAuthenticationScheme, EntityAuthenticationFactory> entityAuthFactories;
    private final Map<KeyExchangeScheme, KeyExchangeFactory> keyExchangeFactories;

    BaseRequestContext(MasterContext master, UserRequestContext userRequest)
            throws EsnMigrationFailedNoNetworkException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        // Every field is assigned before the network check and the hooks. getServiceAgent reads
        // master, and the hooks run inside this constructor before any subclass constructor body,
        // so they can rely only on the fields set here.
        this.master = master;
        this.userRequest = userRequest;
        this.esnProvider = master.getEsnProvider();
        this.presharedKeyStore = master.getPresharedKeyStore();
        this.modelGroupKeyStore = master.getModelGroupKeyStore();
        this.authUtils = master.getHost();
        // A pending ESN migration needs the network; without it no request can be built.
        if (master.getConfig().isEsnMigrationRequired() && !getServiceAgent().getNetworkProvider().isConnectedOrConnecting()) {
            throw new EsnMigrationFailedNoNetworkException("ESN migration required, but there is no network");
        }
        // Reached only after the network check passes, so a failed check never calls the subclass
        // hooks.
        this.entityAuthData = getEntityAuthenticationData();
        this.entityAuthFactories = getEntityAuthenticationFactories();
        this.keyExchangeFactories = getKeyExchangeFactories();
    }

    /**
     * Called once, from the constructor; its exceptions propagate out of the constructor and no
     * context is made.
     */
    protected abstract EntityAuthenticationData getEntityAuthenticationData() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;

    protected abstract Map<EntityAuthenticationScheme, EntityAuthenticationFactory> getEntityAuthenticationFactories();

    protected abstract Map<KeyExchangeScheme, KeyExchangeFactory> getKeyExchangeFactories();

    /**
     * The URL one request is sent to, made from the MSL URL and the request (a path segment).
     */
    public abstract URL getRequestUrl(String mslUrl, Object request);

    public final ClientHost getServiceAgent() {
        // This is the same host object as authUtils, since MasterContext keeps its host in a final
        // field.
        return master.getHost();
    }

    public final EntityAuthenticationData getEntityAuthData() {
        return entityAuthData;
    }

    public final EntityAuthenticationFactory getEntityAuthenticationFactory(EntityAuthenticationScheme scheme) {
        // Returns null when the map the hook returned at construction has no entry for the scheme.
        return entityAuthFactories.get(scheme);
    }

    public final KeyExchangeFactory getKeyExchangeFactory(KeyExchangeScheme scheme) {
        return keyExchangeFactories.get(scheme);
    }

    public final String getUserId() {
        return userRequest.getUserId();
    }

    public final MessageContext getMessageContext() {
        return userRequest.getMessageContext();
    }
}
