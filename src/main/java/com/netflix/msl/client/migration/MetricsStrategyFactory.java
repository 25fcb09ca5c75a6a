package com.netflix.msl.client.migration;

import com.netflix.msl.client.MslClient;

public final class MetricsStrategyFactory {
    /**
     * Widevine is checked first, so it wins when both Widevine and app ID are enabled.
     */
    public static MetricsStrategy create(MslClient client) {
        if (client.getConfig().useWidevineEntityauth())
            return new WidevineMetrics(client);
        if (client.getConfig().useAppId())
            return new AppIdMetrics(client);
        return new DefaultMetrics(client);
    }
}
