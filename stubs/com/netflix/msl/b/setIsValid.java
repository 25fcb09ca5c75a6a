/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.b;

import com.netflix.msl.io.MslObject;

/** Asymmetric wrapped key response data: the master token and the key data the server sent. */
public class setIsValid extends getMetric {
    private final MslObject keydata;

    public setIsValid(final com.netflix.msl.i.diff masterToken, final MslObject keydata) {
        super(masterToken);
        this.keydata = keydata;
    }

    public final MslObject getKeyData() { return keydata; }
}
