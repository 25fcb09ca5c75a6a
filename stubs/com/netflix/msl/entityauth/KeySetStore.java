/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.entityauth;

/** Store of the pre-shared or model-group key sets, by identity. */
public interface KeySetStore {
}
