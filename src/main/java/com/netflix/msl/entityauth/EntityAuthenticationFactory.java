package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.MslContext;

/**
 * <p>This abstract factory class is responsible for creating and processing
 * entity authentication data.</p>
 */
public abstract class EntityAuthenticationFactory {
    /**
     * Create a new entity authentication factory.
     *
     * @param scheme the scheme managed by this factory.
     */
    protected EntityAuthenticationFactory(final EntityAuthenticationScheme scheme) {
        // The scheme is fixed at construction. Subclasses pass it to the entity authenticator when
        // checking identities, so each factory handles exactly one scheme.
        this.scheme = scheme;
    }

    /**
     * @return the scheme managed by this factory.
     */
    public final EntityAuthenticationScheme getScheme() {
        return scheme;
    }

    /**
     * <p>Create the entity authentication data from the MSL object.</p>
     *
     * @param ctx application context.
     * @param authdataJO entity authentication data as an MSL object.
     * @return the new entity authentication data.
     * @throws MslEncodingException if there is an error parsing the data.
     * @throws MslCryptoException if there is an error creating the entity
     *         authentication data.
     * @throws MslEntityAuthException if the entity authentication data is
     *         invalid.
     */
    public abstract EntityAuthenticationData createData(MslContext ctx, MslObject authdataJO) throws MslEncodingException, MslCryptoException, MslEntityAuthException;

    /**
     * <p>Authenticates the entity authentication data.</p>
     *
     * @param ctx application context.
     * @param authdata the entity authentication data.
     * @return the crypto context for the entity.
     * @throws MslCryptoException if there is an error authenticating the entity
     *         authentication data.
     * @throws MslEntityAuthException if the entity authentication data fails
     *         to authenticate the entity.
     */
    public abstract CryptoContext authenticate(MslContext ctx, EntityAuthenticationData authdata) throws MslCryptoException, MslEntityAuthException;

    /** Authentication scheme managed by this factory. */
    private final EntityAuthenticationScheme scheme;
}
