/*
 * Holds the host, configuration, ESN provider, preshared key store and model group key store that
 * one client's request contexts share. Each is set once by the constructor in a final field, and
 * each getter returns the stored reference, so every BaseRequestContext built from the same
 * instance sees the same objects.
 */
package com.netflix.msl.client.context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.MslClientConfig;
import com.netflix.msl.entityauth.KeySetStore;

/**
 * What every request context of one client shares: the host, the configuration, the ESN source
 * and the key stores.
 */
public final class MasterContext {
    private final ClientHost host;
    private final MslClientConfig config;
    private final EsnProvider esnProvider;
    private final KeySetStore presharedKeyStore;
    private final KeySetStore modelGroupKeyStore;

    /**
     * No argument is checked, so a null passed here comes back from its getter.
     */
    public MasterContext(ClientHost host, MslClientConfig config, EsnProvider esnProvider, KeySetStore presharedKeyStore, KeySetStore modelGroupKeyStore) {
        this.host = host;
        this.config = config;
        this.esnProvider = esnProvider;
        this.presharedKeyStore = presharedKeyStore;
        this.modelGroupKeyStore = modelGroupKeyStore;
    }

    public ClientHost getHost() {
        return host;
    }

    public MslClientConfig getConfig() {
        return config;
    }

    public EsnProvider getEsnProvider() {
        return esnProvider;
    }

    public KeySetStore getPresharedKeyStore() {
        return presharedKeyStore;
    }

    public KeySetStore getModelGroupKeyStore() {
        return modelGroupKeyStore;
    }
}
