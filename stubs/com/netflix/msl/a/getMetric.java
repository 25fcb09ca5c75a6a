/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.a;

/** Gives the client application ID (the name MslClientConfig uses). */
public interface getMetric {
    String getAppId();
}
