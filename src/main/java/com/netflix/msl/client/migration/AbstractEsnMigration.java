/*
 * Migrates the client's identity to a new ESN for the last signed-in user. execute exits through
 * client.skipEsnMigration when the master token, last user id or that user's id token is missing.
 * Otherwise it builds migration auth data and a fresh MslStore, then a request context holding the
 * PSK, MIGRATION and subclass entity auth factories, one key exchange and JSON only. The
 * subclass's sendMetrics then does the network exchange, and only after it succeeds is the fresh
 * store passed to client.applyStatus.
 */
package com.netflix.msl.client.migration;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.AsymmetricWrappedKeyExchange;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestContext;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.store.MslStore;
import com.netflix.msl.client.util.ClientAuthenticationUtils;
import com.netflix.msl.client.util.EsnAuthenticator;
import com.netflix.msl.d.DeviceAuthenticationScheme;
import com.netflix.msl.d.MigrationAuthData;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.KeySetStore;
import com.netflix.msl.entityauth.PresharedAuthenticationFactory;
import com.netflix.msl.i.diff;
import com.netflix.msl.i.getMetrics;
import com.netflix.msl.io.MslEncoderFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

abstract class AbstractEsnMigration implements EsnMigration {
    protected MslClient client;

    public AbstractEsnMigration(MslClient uiMslClient) {
        client = uiMslClient;
    }

    @Override
    public void execute()
            throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        // Each of the three early exits returns normally after calling skipEsnMigration, so the
        // caller cannot tell a skip from a completed migration by exceptions.
        diff token = client.getMslStore().getMasterToken();
        if (token == null) {
            client.skipEsnMigration();
            return;
        }

        final String userId = client.getDelegate().getLastUserId();
        if (userId == null) {
            client.skipEsnMigration();
            return;
        }

        final getMetrics userAuthData = client.getMslStore().getUserIdToken(userId);
        if (userAuthData == null) {
            client.skipEsnMigration();
            return;
        }

        // Runs outside the try below, so a failure here, such as KeyRequestFailedException in the
        // Widevine variant, leaves execute unwrapped instead of becoming
        // EsnMigrationFailedException.
        final EntityAuthenticationData cryptoContext = createCryptoContext();

        final MigrationAuthData logServiceRequestData = new MigrationAuthData(client.getContext(), token, cryptoContext);

        // A new store rather than the client's own; it is applied to the client only at the end,
        // after the send finishes without an exception.
        MslStore mslStatus = new MslStore(client.getConfig().getApplicationContext(), client.getDelegate(), client.getEncoderFactory());
        String esn = client.getConfig().getEsn();
        KeySetStore clientInfo = client.getClientInfo();

        Map qualityData = new HashMap();
        // The host maps the current ESN to the earlier one, which the MIGRATION factory below
        // pairs with the current master token.
        String previousEsn = client.getDelegate().getEsnFromEsnMigrationProvider(esn);
        EsnAuthenticator previous = new EsnAuthenticator(previousEsn);

        // Entries are keyed by scheme, so a subclass scheme equal to PSK or MIGRATION would
        // replace that entry; the shown subclasses use NONE_APPID and WIDEVINE, giving three
        // entries.
        qualityData.put(EntityAuthenticationScheme.PSK, new PresharedAuthenticationFactory(clientInfo, new ClientAuthenticationUtils()));
        qualityData.put(DeviceAuthenticationScheme.MIGRATION, new com.netflix.msl.d.MigrationAuthenticationFactory(previous, token));
        qualityData.put(getMetricType(), createMetricsData());

        Map metaData = new HashMap();
        metaData.put(com.netflix.msl.b.CompositeMetrics.diff, new AsymmetricWrappedKeyExchange(client.getDelegate()));

        RequestContext nativeResponse =
                RequestContext.builder()
                        .requestData(logServiceRequestData)
                        .status(mslStatus)
                        .metricsData(qualityData)
                        .metadata(metaData)
                        .encoderFactory(client.getEncoderFactory())
                        .formats(new HashSet<MslEncoderFormat>() {{ add(MslEncoderFormat.JSON); }})
                        .build();

        // retried once on an I/O failure
        try {
            // The retry reuses the same request context and store. Any Throwable from the retry,
            // including a second IOException, becomes EsnMigrationFailedException, while
            // MslException or MslErrorException on the first try fails at once with no retry.
            sendMetrics(userAuthData, nativeResponse, userId);
        } catch (IOException e) {
            try {
                sendMetrics(userAuthData, nativeResponse, userId);
            } catch (Throwable throwable) {
                throw new EsnMigrationFailedException();
            }
        } catch (MslException|MslErrorException e) {
            throw new EsnMigrationFailedException();
        }

        // Reached only when one of the two attempts returned normally.
        client.applyStatus(mslStatus);
    }

    /**
     * Scheme under which the subclass's own factory is registered in the factory map.
     */
    protected abstract EntityAuthenticationScheme getMetricType();

    protected abstract EntityAuthenticationFactory createMetricsData();

    /**
     * Entity auth data placed in the migration request data; may throw before any request is sent.
     */
    protected abstract EntityAuthenticationData createCryptoContext() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;

    /**
     * Performs the network exchange with the user's id token data, the built context and the user
     * id; IOException here drives the single retry in execute.
     */
    protected abstract void sendMetrics(getMetrics request, RequestContext responseData, String userId) throws MslErrorException, IOException, MslException;
}
