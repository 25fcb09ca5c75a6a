/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.crypto;

/** The crypto context type the entity authentication factories return. */
public interface CryptoContext extends ICryptoContext {
}
