/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl;

/** Crypto context as a crypto provider hands it out (the name CryptoProvider uses). */
public interface putMetric extends com.netflix.msl.crypto.ICryptoContext {
}
