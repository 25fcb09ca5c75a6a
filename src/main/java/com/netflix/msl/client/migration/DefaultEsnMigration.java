/*
 * Supplies the key-request variant of the ESN migration steps to AbstractEsnMigration. It uses the
 * KEY_REQUEST scheme and a KeyRequestAuthenticationFactory that checks identities against the
 * configured ESN. It builds authentication data from the configured device type and the delegate's
 * key request, and sends once with the configured ESN in the payload.
 */
package com.netflix.msl.client.migration;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestContext;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.util.EsnAuthenticator;
import com.netflix.msl.client.network.RequestSender;
import com.netflix.msl.d.KeyRequestAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.ExtendedAuthenticationScheme;
import com.netflix.msl.entityauth.KeyRequestAuthData;
import com.netflix.msl.i.getMetrics;

import java.io.IOException;

/**
 * Fallback used when neither Widevine nor app ID is enabled.
 */
final class DefaultEsnMigration extends AbstractEsnMigration {

    /**
     * Package-private, so instances come from EsnMigrationFactory, which picks this class when
     * neither the Widevine flag nor the app ID flag is set.
     */
    DefaultEsnMigration(MslClient client) {
        super(client);
    }

    @Override
    protected final EntityAuthenticationScheme getMetricType() {
        return ExtendedAuthenticationScheme.KEY_REQUEST;
    }

    @Override
    protected final EntityAuthenticationFactory createMetricsData() {
        // The EsnAuthenticator wraps the configured ESN; the factory's authenticate hands each
        // identity and the KEY_REQUEST scheme to it.
        return new KeyRequestAuthenticationFactory(new EsnAuthenticator(client.getConfig().getEsn()));
    }

    @Override
    protected final EntityAuthenticationData createCryptoContext() throws KeyRequestFailedException {
        // Key request data is fetched here, so a KeyRequestFailedException stops the migration
        // before anything is sent.
        return new KeyRequestAuthData(client.getConfig().getEntityDevType(), client.getDelegate().getKeyRequestData().getKeyRequest());
    }

    @Override
    protected final void sendMetrics(getMetrics request, RequestContext responseData, String userId) throws MslErrorException, IOException, MslException {
        // A single send, the same as in the app ID strategy.
        new RequestSender(client).send(responseData, userId, new com.netflix.msl.j.set(client.getContext(), client.getMslStore().getMasterToken(), request, client.getConfig().getEsn()));
    }
}
