/*
 * Pairs an optional local and remote cloud-save slot so callers can query their combined state,
 * pick which slot to use, and log a short summary of both.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import com.netflix.mediaclient.Log
import kotlin.math.min

internal data class SlotTuple(val local: Slot?, val remote: Slot?) {
    /**
     * True when neither slot exists or a local slot has null data. A missing local slot with a
     * present remote slot counts as not missing.
     */
    fun isLocalDataMissing() = local == null && remote == null || local != null && local.getData() == null

    fun hasLocalAndRemote() = local != null && remote != null

    /**
     * Matches the stored state against enum ordinals, so reordering SlotState changes the result.
     * A null local slot gives false.
     */
    fun isLocalPendingUpload() = local?.getState() == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal ||
            local?.getState() == SlotState.CONFLICT.ordinal

    fun getPreferredSlot(): Slot? {
        // Falls back to remote whenever isDeleted() is anything but false, and remote may itself
        // be null.
        return if (local != null && local.isDeleted() == false) {
            local
        } else {
            remote
        }

    }

    fun log(tag: String = "nf_cloudsave_SlotTuple") {
        // Only the first 10 characters of each payload are logged.
        val localData = local?.getData()?.let {
            it.substring(0, min(it.length, 10))
        }
        val remoteData = remote?.getData()?.let {
            it.substring(0, min(it.length, 10))
        }
        // Display name and timestamp prefer local values, so both log lines show the same ones.
        val displayName = local?.getDisplayName() ?: remote?.getDisplayName()
        val timestamp = local?.getTimestamp() ?: remote?.getTimestamp()
        val isDeleted = local?.getDeletedFlag()
        val rowId = local?.getSnapshotId()
        Log.d(tag, "slotTuple(local)  $displayName, $timestamp, $isDeleted, snapshotId: $rowId, data: $localData")
        val isDeletedR = remote?.getDeletedFlag()
        val rowIdR = remote?.getSnapshotId()
        Log.d(tag, "slotTuple(remote) $displayName, $timestamp, $isDeletedR, snapshotId: $rowIdR, data: $remoteData")
    }

    companion object

}
