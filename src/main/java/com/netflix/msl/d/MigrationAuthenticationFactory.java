/*
 * Authenticates MIGRATION entity data on the client. The factory is bound to one master token at
 * construction. authenticate accepts MigrationAuthData only when the master token it carries
 * equals that one and the authenticator permits its identity for MIGRATION. Parsing is refused
 * outright.
 */
package com.netflix.msl.d;

import com.netflix.msl.ExtendedMslError;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

/**
 * ESN migration authentication factory: accepts migration data only with the master token of the
 * previous ESN it was made for, and identities its authenticator permits.
 */
public final class MigrationAuthenticationFactory extends EntityAuthenticationFactory {
    private final EntityAuthenticator authenticator;
    /**
     * The token this factory was created for; authenticate compares it with equals against the
     * token carried in each piece of data.
     */
    private final com.netflix.msl.i.diff masterToken;

    public MigrationAuthenticationFactory(final EntityAuthenticator authenticator, final com.netflix.msl.i.diff masterToken) {
        super(DeviceAuthenticationScheme.MIGRATION);
        this.authenticator = authenticator;
        this.masterToken = masterToken;
    }

    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject authdata) {
        // The client only sends migration data; it never reads it back.
        throw new MslInternalException("Client will not parse migration authdata");
    }

    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslCryptoException, MslEntityAuthException {
        // Any other data type is a programming error and is thrown unchecked.
        if (!(authdata instanceof MigrationAuthData))
            throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
        final MigrationAuthData migration = (MigrationAuthData) authdata;
        // The token check comes before the permission check, so data made for another token fails
        // with ESN_AUTH_SCHEME_NOT_SUPPORTED even when its identity is permitted.
        if (!masterToken.equals(migration.getMasterToken()))
            throw new MslEntityAuthException(ExtendedMslError.ESN_AUTH_SCHEME_NOT_SUPPORTED, "migration with another master token " + migration.getIdentity());
        // The identity checked is that of the new ESN's data, since MigrationAuthData.getIdentity
        // delegates to the data it carries.
        authenticator.checkPermitted(migration.getIdentity(), getScheme());
        return new NullCryptoContext();
    }
}
