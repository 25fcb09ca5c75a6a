/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.keyx;

/** Key exchange scheme, by name. */
public class KeyExchangeScheme {
    public static final KeyExchangeScheme ASYMMETRIC_WRAPPED = new KeyExchangeScheme("ASYMMETRIC_WRAPPED");

    private final String name;

    protected KeyExchangeScheme(final String name) { this.name = name; }

    public final String name() { return name; }

    @Override
    public String toString() { return name; }
}
