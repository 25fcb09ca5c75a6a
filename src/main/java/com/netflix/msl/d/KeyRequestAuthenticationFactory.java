/*
 * Parses and authenticates KEY_REQUEST entity data. createData turns an MSL object with devtype
 * and keyrequest entries into KeyRequestAuthData. authenticate checks the data's type and asks the
 * authenticator whether its identity may use this factory's scheme.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.ExtendedAuthenticationScheme;
import com.netflix.msl.entityauth.KeyRequestAuthData;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

/**
 * Key request authentication factory: reads key request data (device type and key request) and
 * lets it authenticate when the authenticator permits the scheme.
 */
public final class KeyRequestAuthenticationFactory extends EntityAuthenticationFactory {
    /**
     * Decides per identity; DefaultEsnMigration passes an EsnAuthenticator over the configured
     * ESN.
     */
    private final EntityAuthenticator authenticator;

    public KeyRequestAuthenticationFactory(final EntityAuthenticator authenticator) {
        super(ExtendedAuthenticationScheme.KEY_REQUEST);
        this.authenticator = authenticator;
    }

    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject authdata) throws MslEncodingException {
        try {
            // Both entries are required; a missing or wrongly typed one raises
            // MslEncoderException, which is rewrapped as PARSE_ERROR with the whole object in the
            // message.
            return new KeyRequestAuthData(authdata.getString("devtype"), authdata.getBytes("keyrequest"));
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.PARSE_ERROR, "key request authdata " + authdata, e);
        }
    }

    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslCryptoException, MslEntityAuthException {
        // A wrong data type is treated as a programming error and thrown unchecked, not as an
        // authentication failure.
        if (!(authdata instanceof KeyRequestAuthData))
            throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
        // checkPermitted throws MslEntityAuthException when it refuses. When it returns, the data
        // is accepted and a NullCryptoContext is returned.
        authenticator.checkPermitted(authdata.getIdentity(), getScheme());
        return new NullCryptoContext();
    }
}
