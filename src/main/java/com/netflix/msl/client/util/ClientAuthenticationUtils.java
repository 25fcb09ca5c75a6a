package com.netflix.msl.client.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.util.EntityAuthenticator;

/**
 * Entity authenticator for the keyed schemes (PSK, MGK): any identity that holds the keys may use
 * them; other schemes are refused.
 */
public final class ClientAuthenticationUtils implements EntityAuthenticator {
    @Override
    public boolean isPermitted(final String identity, final EntityAuthenticationScheme scheme) {
        return scheme == EntityAuthenticationScheme.PSK || scheme == EntityAuthenticationScheme.MGK;
    }

    @Override
    public void checkPermitted(final String identity, final EntityAuthenticationScheme scheme) throws MslEntityAuthException {
        if (!isPermitted(identity, scheme))
            throw new MslEntityAuthException(MslError.AUTH_SCHEME_NOT_SUPPORTED, identity + ":" + scheme.getName());
    }
}
