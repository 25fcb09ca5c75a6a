/*
 * Contract for metric lookups: onMetric answers a key through ServiceCallbacks, and load joins a
 * user agent and a database events API to a MetricsCallback.
 */
package com.netflix.games.social.ui.repository;

import com.netflix.games.social.db.SocialDatabaseEventsApi;
import com.netflix.mediaclient.service.ServiceCallbacks;
import com.netflix.mediaclient.service.user.UserAgent;

public interface MetricsSource {

    void onMetric(String key, ServiceCallbacks callback);

    void load(UserAgent userAgent, SocialDatabaseEventsApi personRepository, MetricsCallback callback);
}
