/*
 * Exposes getters for device-auth flags and two timeouts, with defaults set in the field
 * initializers: verbose and cached off; secure, enabled and active on.
 */
package com.netflix.mediaclient.service.deviceauth;

public final class DeviceAuthConfig {
    private boolean verbose = false;
    private boolean secure = true;
    private boolean enabled = true;
    private boolean cached = false;
    private boolean active = true;
    /**
     * The defaults make the long timeout (72 hours) three times the short one (24 hours).
     */
    private int shortTimeoutHours = 24;
    private int longTimeoutHours = 72;
    public final boolean isSecure() {
        return secure;
    }
    public final boolean isEnabled() {
        return enabled;
    }
    public final int getShortTimeoutHours() {
        return shortTimeoutHours;
    }
    public final int getLongTimeoutHours() {
        return longTimeoutHours;
    }
    public final boolean isCached() {
        return cached;
    }
    public final boolean isVerbose() {
        return verbose;
    }
    public final boolean isActive() {
        return active;
    }
}
