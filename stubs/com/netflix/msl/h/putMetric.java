/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.h;

/** MSL context as the key exchange factory sees it (the name it uses). */
public abstract class putMetric extends com.netflix.msl.util.MslContext {
    /** Kinds of reauthentication a context can be asked for. */
    public static final class getMetric {
        private getMetric() {}
    }

    /** Marks the context as being re-authenticated; returns the context's token store. */
    public abstract com.netflix.msl.h.set getMetric(getMetric reauth);
}
