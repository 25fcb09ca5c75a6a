/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.b;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.keyx.KeyExchangeFactory;
import com.netflix.msl.keyx.KeyExchangeScheme;

/** Key exchange factory (the name the client's key exchange factory extends). */
public abstract class set extends KeyExchangeFactory {
    /** Key exchange data of a response being generated. */
    public static class diff {
    }

    protected set(final KeyExchangeScheme scheme) { super(scheme); }

    public abstract putMetric diff(MslObject keydata) throws MslEncodingException, MslKeyExchangeException, MslCryptoException;

    public abstract getMetric putMetric(com.netflix.msl.h.putMetric ctx, com.netflix.msl.i.diff masterToken, MslObject keydata) throws MslEncodingException, MslKeyExchangeException;

    public abstract diff set();

    public abstract diff diff();

    public abstract com.netflix.msl.e.getMetrics getMetric(com.netflix.msl.h.putMetric ctx, putMetric request, getMetric response) throws MslKeyExchangeException, MslCryptoException;
}
