package com.netflix.games.social.ui.events


/**
 * Remembers the last [MetricValue.Snapshot] seen for each key.
 */
class MetricTracker {
    private val metricsByKey = mutableMapOf<String, MetricValue.Snapshot?>()

    fun addKeys(keys: List<String>) {
        keys.forEach { metricsByKey.putIfAbsent(it, null) }
    }

    /**
     * Stores [newMetric] for [key] and returns true only when it differs from the snapshot stored before.
     */
    fun hasChanged(key: String, newMetric: MetricValue): Boolean {
        // Non-snapshot values are ignored: nothing is stored and the result is false.
        if (newMetric !is MetricValue.Snapshot) return false
        val oldMetric = metricsByKey[key]
        // A missing key or the null placeholder from addKeys has no baseline yet, so the first
        // snapshot only seeds it.
        if (oldMetric == null) {
            metricsByKey[key] = newMetric
            return false
        }

        // Only id, state and payload are compared.
        val isSame = oldMetric.id == newMetric.id
                && oldMetric.state == newMetric.state
                && oldMetric.payload == newMetric.payload
        metricsByKey[key] = newMetric

        return !isSame
    }
}
