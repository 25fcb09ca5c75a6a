package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.connectivity.NetworkMonitor
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.reporting.CloudSaveReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syncs the "waiting for upload" slots in the background:
 * - slots pending deletion are deleted
 * - other slots are uploaded, keeping the local version
 *
 * Note: this class is tied to a specific profile id
 */
internal class PendingSlotSync(
    private val profileId: String,
    private val userAgent: UserAgent,
    private val slotStore: SlotDao,
    private val reporter: CloudSaveReporter,
    private val connectivity: NetworkMonitor
) {
    /**
     * backup the pending slots (waiting for upload)
     */
    @Throws(DatabaseException::class)
    suspend fun syncPending() {
        // When offline, return before any database read.
        if (!connectivity.isOnline()) {
            Log.d("nf_cloudsave_syncPending", "can't sync while offline, skipping")
            return
        }

        // States are stored as enum ordinals, so reordering SlotState changes which rows match.
        val pendingSlots = slotStore.getSlotIds(profileId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        if (pendingSlots.isEmpty()) {
            // no changes to sync, skip
            return
        }

        // Each slot is read again by its waiting state. If its state changed after the ids were
        // listed, it comes back null and is skipped.
        pendingSlots.forEach { slotId ->
            slotStore.getSlot(profileId, slotId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)?.let {
                Log.d("nf_cloudsave_syncPending", "Syncing slot ${it.slotId}")
                syncSlot(it)
            }
        }
    }

    suspend fun syncSlot(slot: Slot) {
        try {
            if (slot.isPendingDelete) {
                Log.d(
                    "nf_cloudsave_syncPending",
                    "handling pending delete case, ${slot.profileId}, ${slot.slotId}, ${slot.metadata}"
                )
                val deleter = SlotDeleter(
                    profileId,
                    slot.slotId,
                    userAgent,
                    slotStore,
                    reporter,
                    slot.metadata ?: DefaultLogBlobMetadata.create(),
                    connectivity = connectivity
                )

                // delete it
                deleter.delete("nf_cloudsave_syncPending", slot)
            } else {
                // proceed to do the upload
                val uploader = SlotUploader(
                    slot.metadata ?: DefaultLogBlobMetadata.create(),
                    profileId,
                    slot.slotId,
                    userAgent,
                    slotStore,
                    ConflictResolution.KEEP_LOCAL,
                    reporter,
                    connectivity
                )
                uploader.upload()
            }

            // A conflict may have been recorded while this sync ran. If so, the slot's rows are
            // removed and the pre-sync copy is written back as waiting for upload, all in one
            // transaction, so the slot is never left without a row.
            slotStore.transaction { tx ->
                // a conflict might have been recorded during the sync, so check if we need to purge it
                // and mark the slot as waiting for upload again
                slotStore.getSlot(profileId, slot.slotId, SlotState.CONFLICT.ordinal)?.let {
                    Log.d("nf_cloudsave_syncPending", "Need to purge conflict after background sync of slot ${slot.slotId}")

                    tx.deleteSlot(profileId, slot.slotId)
                    // The copy keeps the slot's contents as read before the sync.
                    val clean = slot.copy(
                        state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                    )
                    tx.upsertSlot(clean)
                } ?: Log.d("nf_cloudsave_syncPending", "No conflicts in DB after background syncing slot ${slot.slotId}")
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Errors are reported, not rethrown, so one failing slot does not stop syncPending
            // from handling the rest.
            reporter.reportError(
                DefaultLogBlobMetadata.inferErrorCode(ex),
                ex,
                slot.metadata
            )
        }
    }
}
