/*
 * Defines device entity authentication schemes, each a name with encrypts and protects flags
 * passed to EntityAuthenticationScheme. Four are public constants; five more are built in static
 * blocks and not kept in any field here.
 */
package com.netflix.msl.d;

import com.netflix.msl.entityauth.EntityAuthenticationScheme;

public final class DeviceAuthenticationScheme extends EntityAuthenticationScheme {

    // Schemes without a field of their own.
    static {
        new DeviceAuthenticationScheme("MGK", true, true);
        new DeviceAuthenticationScheme("MGK_PROFILE", true, true);
        new DeviceAuthenticationScheme("ANYCAST", false, true);
        new DeviceAuthenticationScheme("FAIRPLAY_MGK", true, true);
    }

    public final static EntityAuthenticationScheme WIDEVINE = new DeviceAuthenticationScheme("WIDEVINE", false, false);
    public final static EntityAuthenticationScheme MIGRATION = new DeviceAuthenticationScheme("MIGRATION", false, false);
    public final static EntityAuthenticationScheme WIDEVINE_APPID = new DeviceAuthenticationScheme("WIDEVINE_APPID", false, false);

    static {
        // Static initializers and field initializers run in textual order, so this runs after
        // WIDEVINE_APPID and before NONE_APPID is constructed.
        new DeviceAuthenticationScheme("MGK_APPID", true, true);
    }

    public final static EntityAuthenticationScheme NONE_APPID = new DeviceAuthenticationScheme("NONE_APPID", false, false);

    /**
     * Private, so every scheme of this type is one constructed within this class.
     */
    private DeviceAuthenticationScheme(final String name, final boolean encrypts, final boolean protects) {
        super(name, encrypts, protects);
    }
}
