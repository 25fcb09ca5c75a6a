/*
 * Holds key request entity authentication data under the KEY_REQUEST scheme: a device type plus
 * raw key request bytes. It carries no identity, encodes its two values into an MSL object, and
 * compares by value.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

import java.util.Arrays;

/**
 * <p>Entity authentication data for key request.</p>
 *
 */
public final class KeyRequestAuthData extends EntityAuthenticationData {
    /**
     * Create key request authentication data with the specified device type
     * and key request data.
     */
    public KeyRequestAuthData(final String deviceType, final byte[] keyRequestData) {
        super(ExtendedAuthenticationScheme.KEY_REQUEST);
        this.deviceType = deviceType;
        // The array reference is kept as given, so later changes to the caller's array show up in
        // encoding, equals and hashCode.
        this.keyRequestData = keyRequestData;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getIdentity()
     */
    @Override
    public String getIdentity() {
        // No identity exists for this scheme; EsnAuthenticator permits KEY_REQUEST for any
        // identity, so it accepts this null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getAuthData(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
     */
    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        final MslObject keyRequestAuthDataJO = encoder.createObject();
        keyRequestAuthDataJO.put("devtype", deviceType);
        keyRequestAuthDataJO.put("keyrequest", keyRequestData);
        return keyRequestAuthDataJO;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KeyRequestAuthData)) return false;
        final KeyRequestAuthData that = (KeyRequestAuthData)obj;
        // Arrays.equals compares byte contents, so two separate arrays {1,2} and {1,2} match;
        // deviceType must be non-null here.
        return super.equals(obj) && this.deviceType.equals(that.deviceType) && Arrays.equals(this.keyRequestData, that.keyRequestData);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#hashCode()
     */
    @Override
    public int hashCode() {
        // XOR of the parts keeps hashCode consistent with equals, since both use the superclass
        // value, the device type and the array contents.
        return super.hashCode() ^ deviceType.hashCode() ^
            Arrays.hashCode(keyRequestData);
    }

    /** Device type. */
    private final String deviceType;
    /** Key request data. */
    private final byte[] keyRequestData;
}
