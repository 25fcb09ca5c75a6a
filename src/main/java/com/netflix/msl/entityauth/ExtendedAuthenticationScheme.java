/*
 * Defines four extra entity authentication schemes as constants beside the base set, each fixed by
 * a name and two flags passed to the parent constructor. Only KEY_REQUEST is marked as encrypting
 * and protecting integrity, and the private constructor keeps any other instance from being made.
 */
package com.netflix.msl.entityauth;

/**
 * The client's own entity authentication schemes, besides the library's.
 */
public final class ExtendedAuthenticationScheme extends EntityAuthenticationScheme {
    public static final EntityAuthenticationScheme ESN = new ExtendedAuthenticationScheme("ESN", false, false);
    public static final EntityAuthenticationScheme KEY_REQUEST = new ExtendedAuthenticationScheme("KEY_REQUEST", true, true);
    public static final EntityAuthenticationScheme IDENTITY_CHECK = new ExtendedAuthenticationScheme("IDENTITY_CHECK", false, false);
    public static final EntityAuthenticationScheme NONE_SUFFIXED = new ExtendedAuthenticationScheme("NONE_SUFFIXED", false, false);

    private ExtendedAuthenticationScheme(final String name, final boolean encrypts, final boolean protectsIntegrity) {
        super(name, encrypts, protectsIntegrity);
    }
}
