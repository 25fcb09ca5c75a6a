/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.keyx;

/** The key exchange schemes a client offers. */
public final class ClientKeyExchangeScheme extends KeyExchangeScheme {
    public static final KeyExchangeScheme ASYMMETRIC_WRAPPED = KeyExchangeScheme.ASYMMETRIC_WRAPPED;

    private ClientKeyExchangeScheme(final String name) { super(name); }
}
