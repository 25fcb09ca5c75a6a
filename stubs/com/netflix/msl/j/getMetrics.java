/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.j;

/** User authentication data from the account's Netflix ID cookies (the name the user agent's recovery uses). */
public class getMetrics extends putMetric {
    private final String netflixId;
    private final String secureNetflixId;

    public getMetrics(final String netflixId, final String secureNetflixId) {
        this.netflixId = netflixId;
        this.secureNetflixId = secureNetflixId;
    }
}
