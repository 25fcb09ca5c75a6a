/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.entityauth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entity authentication scheme: a name, and whether it encrypts and integrity protects. */
public class EntityAuthenticationScheme {
    private static final Map<String, EntityAuthenticationScheme> schemes = new ConcurrentHashMap<String, EntityAuthenticationScheme>();

    public static final EntityAuthenticationScheme PSK = new EntityAuthenticationScheme("PSK", true, true);
    public static final EntityAuthenticationScheme MGK = new EntityAuthenticationScheme("MGK", true, true);
    public static final EntityAuthenticationScheme ASYMMETRIC = new EntityAuthenticationScheme("RSA", false, true);
    public static final EntityAuthenticationScheme NONE = new EntityAuthenticationScheme("NONE", false, false);
    public static final EntityAuthenticationScheme UNAUTHENTICATED = NONE;

    private final String name;
    private final boolean encrypts;
    private final boolean protectsIntegrity;

    protected EntityAuthenticationScheme(final String name, final boolean encrypts, final boolean protectsIntegrity) {
        this.name = name;
        this.encrypts = encrypts;
        this.protectsIntegrity = protectsIntegrity;
        schemes.put(name, this);
    }

    public static EntityAuthenticationScheme getScheme(final String name) {
        return schemes.get(name);
    }

    public final String getName() { return name; }

    public final boolean encrypts() { return encrypts; }

    public final boolean protectsIntegrity() { return protectsIntegrity; }

    @Override
    public String toString() { return name; }
}
