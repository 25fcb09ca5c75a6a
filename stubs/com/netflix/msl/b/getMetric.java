/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.b;

/** Key response data (the name the key exchange factory uses). */
public abstract class getMetric {
    private final com.netflix.msl.i.diff masterToken;

    protected getMetric(final com.netflix.msl.i.diff masterToken) { this.masterToken = masterToken; }

    public final com.netflix.msl.i.diff getMasterToken() { return masterToken; }
}
