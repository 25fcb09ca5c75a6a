package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

public final class AppIdAuthenticationFactory extends EntityAuthenticationFactory {
    /**
     * Create a new application ID and device token authentication factory with
     * the provided entity identity verifier.
     *
     * @param appIdVerifier the entity identity verifier.
     */
    public AppIdAuthenticationFactory(final EntityAuthenticator appIdVerifier) {
        super(DeviceAuthenticationScheme.NONE_APPID);
        this.identityStore = appIdVerifier;
    }

    /* (non-Javadoc)
     * @see EntityAuthenticationFactory#createData(MslContext, MslObject)
     */
    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject encoding) throws MslEncodingException {
        return new AppIdAuthData(encoding);
    }

    /* (non-Javadoc)
     * @see EntityAuthenticationFactory#authenticate(MslContext, EntityAuthenticationData)
     */
    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslEntityAuthException {
        try {
            if (!(authdata instanceof AppIdAuthData))
                throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
            final AppIdAuthData psad = (AppIdAuthData)authdata;
            final String identity = psad.getIdentity();

            // Let the identity verifier check the entity identity.
            identityStore.checkPermitted(identity, getScheme());

            return new NullCryptoContext();
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions that the method signature does not declare. */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private EntityAuthenticator identityStore;
}
