/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.keyx;

/** Builds and reads key request and response data of one scheme. */
public abstract class KeyExchangeFactory {
    private final KeyExchangeScheme scheme;

    protected KeyExchangeFactory(final KeyExchangeScheme scheme) { this.scheme = scheme; }

    public final KeyExchangeScheme getScheme() { return scheme; }
}
