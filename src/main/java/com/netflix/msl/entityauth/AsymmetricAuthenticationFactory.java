package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.AsymmetricCryptoContext;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;
import com.netflix.msl.util.MslContext;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Asymmetric authentication factory.</p>
 *
 */
public final class AsymmetricAuthenticationFactory extends EntityAuthenticationFactory {
    /**
     * Create a new factory for asymmetric crypto contexts.
     *
     * @param keyProvider key provider.
     * @param entityAuthenticator entity authenticator.
     */
    public AsymmetricAuthenticationFactory(final KeyRepository keyProvider, final EntityAuthenticator entityAuthenticator)
    {
        // Keys are looked up in the repository by public key ID, not by identity.
        super(EntityAuthenticationScheme.ASYMMETRIC);
        this.keyRepository = keyProvider;
        this.authenticator = entityAuthenticator;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#createData(com.netflix.msl.util.MslContext, com.netflix.msl.io.MslObject)
     */
    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject authdataJO) throws MslEncodingException, MslCryptoException {
        return new AsymmetricAuthData(authdataJO);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#authenticate(com.netflix.msl.util.MslContext, com.netflix.msl.entityauth.EntityAuthenticationData)
     */
    @Override
    public CryptoContext authenticate(final MslContext ctx, final EntityAuthenticationData authdata) throws MslEntityAuthException {
        // Any other data type means the data was sent to the wrong factory, so it is reported as
        // an internal error rather than an authentication failure.
        if (!(authdata instanceof AsymmetricAuthData)) {
            final String scheme = authdata.getClass().getName();
            throw new MslInternalException("Incorrect authentication data type " + scheme + ".");
        }
        // The identity is checked before any key lookup, so a refused identity never reaches the
        // repository.
        final AsymmetricAuthData rsaAuthData = (AsymmetricAuthData)authdata;

        // Extract the entity identity.
        final String identity = rsaAuthData.getIdentity();

        // Make sure the identity passes muster.
        authenticator.checkPermitted(identity, getScheme());

        // Find the private and public key pair.
        final String pubkeyid = rsaAuthData.getPublicKeyId();
        // Both keys come from the same key ID. The returned context uses SIGN_VERIFY mode, so
        // these keys serve for signing and verifying.
        final PublicKey publicKey = keyRepository.getPublicKey(pubkeyid);
        final PrivateKey privateKey = keyRepository.getPrivateKey(pubkeyid);
        // Without a public key ID the private key is required.
        if (pubkeyid.equals(NO_IDENTITY) && privateKey == null)
            throw new MslEntityAuthException(MslError.PRIVATE_KEY_NOT_FOUND, pubkeyid).set(rsaAuthData);
        // Otherwise the public key is required unless the repository holds the private key.
        if (!pubkeyid.equals(NO_IDENTITY) && privateKey == null && publicKey == null)
            throw new MslEntityAuthException(MslError.PUBLIC_KEY_NOT_FOUND, pubkeyid).set(rsaAuthData);

        // Return the crypto context.
        return new AsymmetricCryptoContext(identity, privateKey, publicKey, AsymmetricCryptoContext.Mode.SIGN_VERIFY);
    }

    private final String NO_IDENTITY = null;

    /** Key request repository. */
    private final KeyRepository keyRepository;
    /** Entity authenticator. */
    private EntityAuthenticator authenticator;
}
