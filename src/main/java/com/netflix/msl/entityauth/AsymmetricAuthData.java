/*
 * Holds an entity's identity and public key ID as authentication data for the asymmetric scheme,
 * built either from two strings or by parsing an encoded object. The parsing constructor and
 * getAuthData use the same two keys, "identity" and "pubkeyid", so values written by one are read
 * back under the same names by the other.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/**
 * Asymmetric entity authentication data: the entity identity and the ID of its public key.
 */
public final class AsymmetricAuthData extends EntityAuthenticationData {
    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_PUBKEY_ID = "pubkeyid";

    private final String identity;
    private final String publicKeyId;

    public AsymmetricAuthData(final String identity, final String publicKeyId) {
        super(EntityAuthenticationScheme.ASYMMETRIC);
        this.identity = identity;
        this.publicKeyId = publicKeyId;
    }

    /**
     * A getString failure for either key is rethrown as a PARSE_ERROR whose message includes the
     * whole input object.
     */
    AsymmetricAuthData(final MslObject authdata) throws MslEncodingException {
        super(EntityAuthenticationScheme.ASYMMETRIC);
        try {
            identity = authdata.getString(KEY_IDENTITY);
            publicKeyId = authdata.getString(KEY_PUBKEY_ID);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.PARSE_ERROR, "asymmetric authdata " + authdata, e);
        }
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    public String getPublicKeyId() {
        return publicKeyId;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject mo = encoder.createObject();
        mo.put(KEY_IDENTITY, identity);
        mo.put(KEY_PUBKEY_ID, publicKeyId);
        return mo;
    }
}
