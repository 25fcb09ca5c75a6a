/*
 * Deep link callbacks: URL resolution and context loading each report a NetflixResult with start
 * time, link id and source, while configuration, handling success and a deprecated legacy event
 * report their own details.
 */
package com.netflix.games.messaging.deeplinks;

import com.netflix.games.NetflixResult;

import java.net.URL;

public interface DeepLinkListener {
    void onUrlResolved(NetflixResult<URL> url, long startTime, String linkId, String source);
    void onConfigured(DeepLinkConfig deepLinkConfig, String source);
    @kotlin.Deprecated(
            message = "Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended"
    )
    void onLegacyEvent(String eventType);
    void onContextLoaded(NetflixResult<DeepLinkContext> context, long startTime, String linkId, String source);
    void onDeepLinkHandled(String type, boolean success, String source);
}
