/*
 * Synchronous contract to record a metric by key, refresh, and clear.
 */
package com.netflix.games.social.ui.repository;

public interface MetricsRecorder {

    void clear();

    void record(String key);

    void refresh();
}
