package com.netflix.msl.client.entityauth;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.ExtendedAuthenticationScheme;
import com.netflix.msl.entityauth.UnauthenticatedAuthenticationData;

/**
 * Builds the entity authentication data of a GraphQL request: the current ESN under the
 * NONE_SUFFIXED scheme.
 */
public final class EntityAuthenticationDataFactory {
    private EntityAuthenticationDataFactory() {
    }

    public static EntityAuthenticationData create(final EsnProvider esnProvider) throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        return new UnauthenticatedAuthenticationData(ExtendedAuthenticationScheme.NONE_SUFFIXED, esnProvider.getEsn()) { };
    }
}
