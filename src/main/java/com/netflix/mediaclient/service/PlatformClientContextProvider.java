/*
 * Static holder for one shared platform client context. A set replaces any earlier value, and a
 * get returns the last one set, or null before any set. Both calls write the value to the debug
 * log.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class PlatformClientContextProvider {
    private static PlatformClientContext platformClientContext;

    public static void setPlatformClientContext(PlatformClientContext context) {
        Log.debug("nf_nfgSdk_PlatformClientContextProvider", "setPlatformClientContext:: %s", context);
        platformClientContext = context;
    }

    public static PlatformClientContext getPlatformClientContext() {
        Log.debug("nf_nfgSdk_PlatformClientContextProvider", "getPlatformClientContext:: %s", platformClientContext);
        return platformClientContext;
    }
}
