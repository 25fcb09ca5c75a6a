/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.b;

import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.keyx.KeyExchangeScheme;

/** Asymmetric wrapped key request data, carried as the bytes the device made. */
public class getMetrics extends putMetric {
    private final byte[] keyRequest;

    public getMetrics(final byte[] keyRequest) {
        super(KeyExchangeScheme.ASYMMETRIC_WRAPPED);
        this.keyRequest = keyRequest;
    }

    public getMetrics(final MslObject keydata) throws com.netflix.msl.MslEncodingException {
        super(KeyExchangeScheme.ASYMMETRIC_WRAPPED);
        final Object value = keydata.opt("keyrequest");
        if (!(value instanceof byte[]))
            throw new com.netflix.msl.MslEncodingException(com.netflix.msl.MslError.PARSE_ERROR, "keydata " + keydata);
        this.keyRequest = (byte[]) value;
    }

    public final byte[] getKeyRequest() { return keyRequest; }
}
