package com.netflix.msl.d;

import com.netflix.msl.entityauth.EntityAuthenticationScheme;

public final class isValid extends EntityAuthenticationScheme {

    // Schemes without a field of their own.
    static {
        new isValid("MGK", true, true);
        new isValid("MGK_PROFILE", true, true);
        new isValid("ANYCAST", false, true);
        new isValid("FAIRPLAY_MGK", true, true);
    }

    public final static EntityAuthenticationScheme WIDEVINE = new isValid("WIDEVINE", false, false);
    public final static EntityAuthenticationScheme MIGRATION = new isValid("MIGRATION", false, false);
    public final static EntityAuthenticationScheme WIDEVINE_APPID = new isValid("WIDEVINE_APPID", false, false);

    static {
        new isValid("MGK_APPID", true, true);
    }

    public final static EntityAuthenticationScheme NONE_APPID = new isValid("NONE_APPID", false, false);

    private isValid(final String name, final boolean encrypts, final boolean protects) {
        super(name, encrypts, protects);
    }
}
