/*
 * Builds and checks plaintext identity authentication data for the UNAUTHENTICATED scheme.
 * createData parses the MSL object into an IdentityAuthData. authenticate then checks that data's
 * identity through the supplied EntityAuthenticator and returns a NullCryptoContext, so no entity
 * keys are looked up.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

/**
 * <p>Plaintext identity authentication factory.</p>
 *
 */
public final class IdentityAuthenticationFactory extends EntityAuthenticationFactory {

    /**
     * Create a new identity authentication factory with the provided
     * authenticator.
     *
     * @param entityAuthenticator entity authenticator.
     */
    public IdentityAuthenticationFactory(final EntityAuthenticator entityAuthenticator) {
        super(EntityAuthenticationScheme.UNAUTHENTICATED);
        this.authenticator = entityAuthenticator;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#createData(com.netflix.msl.util.MslContext, com.netflix.msl.io.MslObject)
     */
    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject authdataJO) throws MslEncodingException {
        // Fails with MslEncodingException if the object has no "identity" string.
        return new IdentityAuthData(authdataJO);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#authenticate(com.netflix.msl.util.MslContext, com.netflix.msl.entityauth.EntityAuthenticationData)
     */
    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslEntityAuthException {
        // The factory must receive only data it created; any other subtype means the caller picked
        // the wrong factory for the scheme.
        if (!(authdata instanceof IdentityAuthData)) {
            final String scheme = authdata.getClass().getName();
            throw new MslInternalException("Incorrect authentication data type " + scheme + ".");
        }
        final IdentityAuthData identityAuthData = (IdentityAuthData)authdata;

        // Make sure the given entity identity passes muster.
        final String identity = identityAuthData.getIdentity();
        // Throws MslEntityAuthException when the identity is refused. With EsnAuthenticator,
        // UNAUTHENTICATED passes only if the identity equals the configured ESN, so a different
        // ESN string fails here.
        authenticator.checkPermitted(identity, getScheme());

        // Return the crypto context.
        return new NullCryptoContext();
    }

    /** Entity authenticator. */
    private EntityAuthenticator authenticator;
}
