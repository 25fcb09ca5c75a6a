package com.netflix.msl.client.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.ExtendedAuthenticationScheme;
import com.netflix.msl.util.EntityAuthenticator;

/**
 * <p>An ESN authenticator authenticates an entity against a known
 * ESN.</p>
 *
 */
public final class EsnAuthenticator implements EntityAuthenticator {
    /**
     * Create a new ESN entity authenticator.
     *
     * @param esn the authenticated ESN.
     * @throws IllegalArgumentException if {@code esn} is {@code null} or
     *         empty.
     */
    public EsnAuthenticator(final String esn) {
        // Whitespace-only ESNs are rejected, but the stored value is not trimmed, so identities
        // must match it exactly, spaces included.
        if (esn == null || "".equals(esn.trim()))
            throw new IllegalArgumentException("ESN missing!");
        this.esn = esn;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.util.EntityAuthenticator#isPermitted(java.lang.String, com.netflix.msl.entityauth.EntityAuthenticationScheme)
     */
    @Override
    public boolean isPermitted(final String identity, final EntityAuthenticationScheme scheme) {
        // These schemes pass only for the exact configured ESN; a null identity never matches.
        if (scheme == EntityAuthenticationScheme.UNAUTHENTICATED || scheme == ExtendedAuthenticationScheme.ESN)
            return esn.equals(identity);
        // These schemes are accepted for any identity.
        if (scheme == ExtendedAuthenticationScheme.KEY_REQUEST || scheme == ExtendedAuthenticationScheme.IDENTITY_CHECK)
            return true;
        // Any scheme not listed above is refused.
        return false;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.util.EntityAuthenticator#checkPermitted(java.lang.String, com.netflix.msl.entityauth.EntityAuthenticationScheme)
     */
    @Override
    public void checkPermitted(final String identity, final EntityAuthenticationScheme scheme) throws MslEntityAuthException {
        // A refusal is reported as AUTH_SCHEME_NOT_SUPPORTED with the identity and scheme name in
        // the message.
        if (!isPermitted(identity, scheme)) {
            throw new MslEntityAuthException(MslError.AUTH_SCHEME_NOT_SUPPORTED, "Authentication Scheme for Device Type Not Supported " + identity + ":" + scheme.getName());
          }

    }

    /** Authenticated ESN. */
    private final String esn;
}
