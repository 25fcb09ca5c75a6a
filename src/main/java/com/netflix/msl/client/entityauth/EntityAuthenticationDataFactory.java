package com.netflix.msl.client.entityauth;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.config.MslClientConfig;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.d.AppIdAuthData;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.ExtendedAuthenticationScheme;
import com.netflix.msl.entityauth.UnauthenticatedAuthenticationData;
import com.netflix.msl.entityauth.WidevineAuthData;

import java.nio.charset.StandardCharsets;

/**
 * Builds entity authentication data: that of a GraphQL request (the current ESN under the
 * NONE_SUFFIXED scheme), and the app ID and Widevine data an ESN migration sends.
 */
public final class EntityAuthenticationDataFactory {
    private EntityAuthenticationDataFactory() {
    }

    public static EntityAuthenticationData create(final EsnProvider esnProvider) throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        return new UnauthenticatedAuthenticationData(ExtendedAuthenticationScheme.NONE_SUFFIXED, esnProvider.getEsn()) { };
    }

    /**
     * App ID data of the configured ESN: the client's app ID with the version of the MSL boot key
     * and the device ID token. The app key is the maker's: on the MSL stand-in the HMAC is made with
     * a null crypto context.
     */
    public static EntityAuthenticationData createAppIdAuthData(final MslClientConfig config) throws MslEntityAuthException, MslCryptoException {
        final String deviceIdToken = config.getDeviceIdToken();
        final com.netflix.msl.i.set appId = new com.netflix.msl.i.set(config.getClientAppIdProvider().getAppId(),
                config.getAppBootConfig().getMslBootKeys().getPrimaryKey().getVersion());
        return new AppIdAuthData(config.getEsn(), null, appId, new NullCryptoContext(),
                deviceIdToken != null ? deviceIdToken.getBytes(StandardCharsets.UTF_8) : null);
    }

    /** Widevine data of the configured device type with the device's key request. */
    public static EntityAuthenticationData createWidevineAuthData(final MslClientConfig config, final com.netflix.msl.b.getMetrics keyRequestData) {
        return new WidevineAuthData(config.getEntityDevType(), keyRequestData.getKeyRequest());
    }
}
