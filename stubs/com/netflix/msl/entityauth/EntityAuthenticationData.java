/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.entityauth;

import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/** Entity authentication data: a scheme and the scheme's own fields. */
public abstract class EntityAuthenticationData extends com.netflix.msl.d.putMetric {
    private final EntityAuthenticationScheme scheme;

    protected EntityAuthenticationData(final EntityAuthenticationScheme scheme) {
        this.scheme = scheme;
    }

    public final EntityAuthenticationScheme getScheme() { return scheme; }

    public abstract String getIdentity() throws com.netflix.msl.MslCryptoException;

    public abstract MslObject getAuthData(MslEncoderFactory encoder, MslEncoderFormat format) throws MslEncoderException;

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EntityAuthenticationData)) return false;
        return scheme.equals(((EntityAuthenticationData) obj).scheme);
    }

    @Override
    public int hashCode() { return scheme.hashCode(); }
}
