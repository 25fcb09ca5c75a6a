package com.netflix.games.social.ui.events

/** A value [MetricTracker] keeps per key; only snapshots are compared. */
sealed interface MetricValue {
    data class Snapshot(val id: String, val state: String?, val payload: String?) : MetricValue
}
