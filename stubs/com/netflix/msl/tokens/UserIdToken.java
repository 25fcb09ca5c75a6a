/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.tokens;

/** User ID token. */
public class UserIdToken extends com.netflix.msl.i.getMetrics {
}
