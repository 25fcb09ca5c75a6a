/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

/** Checks the identity with the authenticator; the crypto context passes data unchanged. */
public class ModelGroupAuthenticationFactory extends EntityAuthenticationFactory {
    private final EntityAuthenticator authenticator;

    /**
     * The key store argument is ignored in this stub, unlike the library, which looks up each
     * identity's key set in it and fails when none is found.
     */
    public ModelGroupAuthenticationFactory(final KeySetStore keyStore, final EntityAuthenticator authenticator) {
        this(EntityAuthenticationScheme.MGK, authenticator);
    }

    protected ModelGroupAuthenticationFactory(final EntityAuthenticationScheme scheme, final EntityAuthenticator authenticator) {
        super(scheme);
        this.authenticator = authenticator;
    }

    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject authdata) throws MslEncodingException {
        try {
            return new UnauthenticatedAuthenticationData(getScheme(), authdata.getString("identity")) { };
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.PARSE_ERROR, "authdata " + authdata, e);
        }
    }

    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslCryptoException, MslEntityAuthException {
        authenticator.checkPermitted(authdata.getIdentity(), getScheme());
        // This context passes data through unencrypted and accepts any signature, unlike the
        // library's context keyed from the stored key set.
        return new NullCryptoContext();
    }
}
