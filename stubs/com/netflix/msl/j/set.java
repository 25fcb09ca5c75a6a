/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.j;

/**
 * User ID token user authentication data (the name the ESN migration uses): the user ID token
 * with the master token it is bound to, and the identity of the entity sending it.
 */
public class set extends com.netflix.msl.userauth.PrivateUserAuthenticationData {
    private final com.netflix.msl.util.MslContext ctx;
    private final com.netflix.msl.i.diff masterToken;
    private final com.netflix.msl.i.getMetrics userIdToken;
    private final String identity;

    public set(final com.netflix.msl.util.MslContext ctx, final com.netflix.msl.i.diff masterToken,
            final com.netflix.msl.i.getMetrics userIdToken, final String identity) {
        this.ctx = ctx;
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
        this.identity = identity;
    }
}
