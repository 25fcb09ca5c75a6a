/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.b;

import com.netflix.msl.keyx.KeyExchangeScheme;
import com.netflix.msl.keyx.KeyRequestData;

/** Key request data (the name the key exchange factory uses). */
public abstract class putMetric extends KeyRequestData {
    protected putMetric(final KeyExchangeScheme scheme) { super(scheme); }
}
