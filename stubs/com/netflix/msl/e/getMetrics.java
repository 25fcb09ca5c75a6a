/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.e;

/** Crypto context (the name the key exchange factory returns). */
public interface getMetrics extends com.netflix.msl.crypto.CryptoContext {
}
