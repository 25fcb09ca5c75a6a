/*
 * Authenticates identity check data for the IDENTITY_CHECK scheme. createData parses the MSL
 * object into IdentityCheckAuthData. authenticate takes the ESN from that data, asks the
 * EntityAuthenticator whether the ESN may use this scheme, and returns a NullCryptoContext when it
 * may.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.ExtendedMslError;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

/**
 * <p>Identity check authentication data factory.</p>
 *
 */
public final class IdentityCheckAuthenticationFactory extends EntityAuthenticationFactory {
    /**
     * Create a new factory for identity check authentication.
     *
     * @param authenticator entity authenticator.
     */
    public IdentityCheckAuthenticationFactory(final EntityAuthenticator authenticator) {
        super(ExtendedAuthenticationScheme.IDENTITY_CHECK);
        this.authenticator = authenticator;
    }


    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#createData(com.netflix.msl.util.MslContext, com.netflix.msl.io.MslObject)
     */
    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject authdataJO) throws MslEncodingException, MslEntityAuthException {
        return new IdentityCheckAuthData(authdataJO);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#authenticate(com.netflix.msl.util.MslContext, com.netflix.msl.entityauth.EntityAuthenticationData)
     */
    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslCryptoException, MslEntityAuthException {
        // Rejects data not built by this factory, which would mean the caller matched a scheme to
        // the wrong factory.
        if (!(authdata instanceof IdentityCheckAuthData)) {
            final String scheme = authdata.getClass().getName();
            throw new MslInternalException("Incorrect authentication data type " + scheme + ".");
        }
        final IdentityCheckAuthData identityCheckAuthData = (IdentityCheckAuthData)authdata;

        // Make sure the identity passes muster.
        final String identity = identityCheckAuthData.getEsn();
       // Uses isPermitted instead of checkPermitted so that a failure carries
       // ESN_AUTH_SCHEME_NOT_SUPPORTED rather than the authenticator's own error. EsnAuthenticator
       // accepts IDENTITY_CHECK for any ESN, so with that authenticator this check never throws.
       if (!authenticator.isPermitted(identity, getScheme())) {
         // The message joins the refused ESN and the scheme with a colon.
         throw new MslEntityAuthException(ExtendedMslError.ESN_AUTH_SCHEME_NOT_SUPPORTED, "Authentication Scheme for ESN Not Supported " + identity + ":" + getScheme());
        }
        // Only a permitted ESN reaches this point; it gets the same NullCryptoContext type that
        // plaintext identity data gets.
        return new NullCryptoContext();
    }

    /** Authenticator check. */
    private EntityAuthenticator authenticator;
}
