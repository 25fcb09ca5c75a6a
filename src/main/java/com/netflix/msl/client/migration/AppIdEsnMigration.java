/*
 * App-id variant of the ESN migration. It registers NONE_APPID with an AppIdAuthenticationFactory
 * over the current config ESN, builds entity auth data from the config alone, and sends one
 * request through RequestSender. That request carries a payload built from the client context, the
 * master token, the user id token data and the current ESN.
 */
package com.netflix.msl.client.migration;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestContext;
import com.netflix.msl.client.entityauth.EntityAuthenticationDataFactory;
import com.netflix.msl.client.util.EsnAuthenticator;
import com.netflix.msl.client.network.RequestSender;
import com.netflix.msl.d.AppIdAuthenticationFactory;
import com.netflix.msl.d.DeviceAuthenticationScheme;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.i.getMetrics;

import java.io.IOException;

final class AppIdEsnMigration extends AbstractEsnMigration {

    AppIdEsnMigration(MslClient client) {
        super(client);
    }

    @Override
    protected final EntityAuthenticationScheme getMetricType() {
        return DeviceAuthenticationScheme.NONE_APPID;
    }

    @Override
    protected final EntityAuthenticationFactory createMetricsData() {
        return new AppIdAuthenticationFactory(new EsnAuthenticator(client.getConfig().getEsn()));
    }

    @Override
    protected final EntityAuthenticationData createCryptoContext() throws MslEntityAuthException, MslCryptoException {
        return EntityAuthenticationDataFactory.createAppIdAuthData(client.getConfig());
    }

    @Override
    protected final void sendMetrics(getMetrics request, RequestContext responseData, String userId) throws MslErrorException, IOException, MslException {
        // A single send; the master token is read again from the client's store here rather than
        // reusing the one execute checked, and the identity is the config ESN.
        new RequestSender(client).send(responseData, userId, new com.netflix.msl.j.set(client.getContext(), client.getMslStore().getMasterToken(), request, client.getConfig().getEsn()));
    }
}
