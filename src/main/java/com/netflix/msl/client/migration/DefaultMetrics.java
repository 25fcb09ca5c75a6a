package com.netflix.msl.client.migration;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestContext;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.info.EsnInfo;
import com.netflix.msl.client.network.RequestSender;
import com.netflix.msl.d.addMetricsCollector;
import com.netflix.msl.d.build;
import com.netflix.msl.i.getMetrics;

import java.io.IOException;

/**
 * Fallback used when neither Widevine nor app ID is enabled.
 */
final class DefaultMetrics extends AbstractMetrics {

    DefaultMetrics(MslClient client) {
        super(client);
    }

    @Override
    protected final com.netflix.msl.d.equals getMetricType() {
        return com.netflix.msl.d.equals.set;
    }

    @Override
    protected final com.netflix.msl.d.CompositeMetrics createMetricsData() {
        return new build(new EsnInfo(client.getConfig().getEsn()));
    }

    @Override
    protected final com.netflix.msl.d.putMetric createCryptoContext() throws KeyRequestFailedException {
        // Key request data is fetched here, so a KeyRequestFailedException stops the migration
        // before anything is sent.
        return new addMetricsCollector(client.getConfig().getEntityDevType(), client.getKeyRequestProvider().getKeyRequestData());
    }

    @Override
    protected final void sendMetrics(getMetrics request, RequestContext responseData, String userId) throws MslErrorException, IOException, MslException {
        // A single send, the same as in the app ID strategy.
        new RequestSender(client).send(responseData, userId, new com.netflix.msl.j.set(client.getContext(), client.getStore().diff(), request, client.getConfig().getEsn()));
    }
}
