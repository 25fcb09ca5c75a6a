/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.b;

import com.netflix.msl.keyx.KeyExchangeScheme;

/** Key exchange schemes (the name the key exchange factory uses). */
public final class CompositeMetrics {
    public static final KeyExchangeScheme diff = KeyExchangeScheme.ASYMMETRIC_WRAPPED;

    private CompositeMetrics() {}
}
