/*
 * Holds the keys for app boot; the only constructor sets the primary key and leaves the fallback
 * null, and match returns the primary only when its type equals the requested type, else null.
 */
package com.netflix.msl.client.config;

public final class AppBootKeys {
    private final BootKey primary;
    private final BootKey secondary;

    public AppBootKeys(BootKey primaryMetrics) {
        primary = primaryMetrics;
        secondary = null;
    }

    public final BootKey getPrimaryKey() {
        return primary;
    }

    public final BootKey getFallbackKey() {
        return secondary;
    }

    public final BootKey match(BootKey.Type metricsType) {
        if (primary.getType() == metricsType) {
            return primary;
        }
        return null;
    }
}
