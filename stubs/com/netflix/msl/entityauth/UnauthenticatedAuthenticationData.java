/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.entityauth;

import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/** Names the entity by its identity alone. */
public class UnauthenticatedAuthenticationData extends EntityAuthenticationData {
    private final String identity;

    public UnauthenticatedAuthenticationData(final String identity) {
        this(EntityAuthenticationScheme.NONE, identity);
    }

    protected UnauthenticatedAuthenticationData(final EntityAuthenticationScheme scheme, final String identity) {
        super(scheme);
        this.identity = identity;
    }

    @Override
    public String getIdentity() { return identity; }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject mo = encoder.createObject();
        mo.put("identity", identity);
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof UnauthenticatedAuthenticationData && super.equals(obj)
            && java.util.Objects.equals(identity, ((UnauthenticatedAuthenticationData) obj).identity);
    }

    @Override
    public int hashCode() { return super.hashCode() ^ java.util.Objects.hashCode(identity); }
}
