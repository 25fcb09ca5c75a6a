/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.j;

/** User authentication data (the name the exceptions use). */
public abstract class putMetric {
}
