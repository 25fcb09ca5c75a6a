/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.callback;

/** Receives the result of a request. */
public interface ResultCallback {
}
