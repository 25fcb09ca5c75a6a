/*
 * Widevine variant of the ESN migration. It registers WIDEVINE with a
 * WidevineAuthenticationFactory over the current config ESN, and builds entity auth data from the
 * config plus the host's key request data. sendMetrics makes two sends through one RequestSender
 * with the same context, the second carrying the user id token payload.
 */
package com.netflix.msl.client.migration;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestContext;
import com.netflix.msl.client.entityauth.EntityAuthenticationDataFactory;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.util.EsnAuthenticator;
import com.netflix.msl.client.network.RequestSender;
import com.netflix.msl.d.WidevineAuthenticationFactory;
import com.netflix.msl.d.DeviceAuthenticationScheme;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.i.getMetrics;

import java.io.IOException;

public final class WidevineEsnMigration extends AbstractEsnMigration {

    WidevineEsnMigration(MslClient client) {
        super(client);
    }

    @Override
    protected final EntityAuthenticationScheme getMetricType() {
        return DeviceAuthenticationScheme.WIDEVINE;
    }

    @Override
   protected final EntityAuthenticationFactory createMetricsData() {
        return new WidevineAuthenticationFactory(new EsnAuthenticator(client.getConfig().getEsn()));
    }

    @Override
    protected final EntityAuthenticationData createCryptoContext() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        // The host is asked for fresh key request data on each execute; its
        // KeyRequestFailedException propagates out of execute unwrapped.
        return EntityAuthenticationDataFactory.createWidevineAuthData(client.getConfig(), client.getDelegate().getKeyRequestData());
    }

    @Override
    protected final void sendMetrics(getMetrics request, RequestContext responseData, String userId) throws MslErrorException, IOException, MslException {
        RequestSender factory = new RequestSender(client);

        // sent once without payload, then again with the payload
        factory.send(responseData, userId, null);

        // If the first send throws IOException this line is skipped, and execute's retry repeats
        // both sends. The identity comes from the context's request data, not the config ESN used
        // by the app-id variant.
        factory.send(responseData, userId, new com.netflix.msl.j.set(client.getContext(), client.getMslStore().getMasterToken(), request, responseData.getRequestData().getIdentity()));
    }
}
