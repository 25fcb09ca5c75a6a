package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/**
 * <p>Plaintext identity authentication data.</p>
 *
 */
public final class IdentityAuthData extends EntityAuthenticationData {
    /**
     * Create plaintext authentication data with the specified identity.
     *
     * @param identity identity.
     */
    public IdentityAuthData(final String identity) {
        // identity must not be null, since equals and hashCode dereference it.
        super(EntityAuthenticationScheme.UNAUTHENTICATED);
        this.identity = identity;
    }

    /**
     * Create a new identity authentication data instance from the provided
     * MSL object.
     *
     * @param identityJO the MSL object.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    IdentityAuthData(final MslObject identityJO) throws MslEncodingException {
        super(EntityAuthenticationScheme.UNAUTHENTICATED);
        try {
            // This key must match the one written by getAuthData so that encoded data parses back.
            identity = identityJO.getString("identity");
        } catch (MslEncoderException e) {
            // Encoder failures while reading the identity are rethrown as PARSE_ERROR with the
            // offending object in the message.
            throw new MslEncodingException(MslError.PARSE_ERROR, "unauthenticated authdata " + identityJO, e);
        }
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getIdentity()
     */
    @Override
    public String getIdentity() {
        return identity;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getAuthData(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
     */
    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject identityJO = encoder.createObject();
        identityJO.put("identity", identity);
        return identityJO;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof IdentityAuthData)) return false;
        final IdentityAuthData that = (IdentityAuthData)obj;
        // Equal only when the base data and the identity both match.
        return super.equals(obj) && this.identity.equals(that.identity);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#hashCode()
     */
    @Override
    public int hashCode() {
        // XOR combines the same two parts that equals compares, which keeps the hash consistent
        // with equals.
        return super.hashCode() ^ identity.hashCode();
    }

    /** Identity. */
    private final String identity;
}
