/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.keyx;

/** Key request data of one scheme. */
public abstract class KeyRequestData {
    private final KeyExchangeScheme scheme;

    protected KeyRequestData(final KeyExchangeScheme scheme) { this.scheme = scheme; }

    public final KeyExchangeScheme getKeyExchangeScheme() { return scheme; }
}
