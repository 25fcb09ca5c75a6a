package com.netflix.nfgsdk.internal;

import com.netflix.games.cl.ClLogger;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.DiscoveryConfig;
import com.netflix.mediaclient.service.user.UserAgent;

/**
 * Builds an AccessCheck from the given context, platform, user agent, loggers, progression
 * context, device type string and games config, each supplied by the caller.
 */
public interface AccessCheckerFactory {
  AccessCheck create(GameAppContext gameAppContext,
                         NetflixPlatform netflixPlatform,
                         UserAgent userAgent,
                         ClLogger clLogger,
                         DiscoveryConfig metricsLogger,
                         com.netflix.nfgsdk.internal.progression.ProgressionContext progressionContext,
                         String deviceType,
                         com.netflix.games.config.NfGamesConfig nfGamesConfig);
}
