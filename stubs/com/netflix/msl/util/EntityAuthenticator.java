/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;

/** Says which entity identities may use which authentication scheme. */
public interface EntityAuthenticator {
    boolean isPermitted(String identity, EntityAuthenticationScheme scheme);

    void checkPermitted(String identity, EntityAuthenticationScheme scheme) throws MslEntityAuthException;
}
