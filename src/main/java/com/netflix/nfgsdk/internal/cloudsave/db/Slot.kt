/*
 * Holds one cloud save slot row and derives two read-only values from it.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Room entity representing a cloud save slot.
 */
internal data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    var state: Int, // Ordinal of a SlotState.
    val lastSnapshotId: String?,
    val requestUuid: String?,
    var remoteTimestamp: String?,
) {
    /**
     * True only when content is null and state is one of the two local states.
     */
    val isPendingUpload: Boolean
        get() = (content == null) && (state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || state == SlotState.LOCAL_IN_FLIGHT.ordinal)

    /**
     * Text after the last slash, so "a/b/c" gives "c"; an id with no slash comes back whole, and
     * null stays null.
     */
    val lastSnapshotKey: String?
        get() = lastSnapshotId?.substringAfterLast("/")
}
