/*
 * Keeps cloud-save slots in a local SlotDao and uploads them, turning the server's upload response
 * into database changes and a NetflixResult built by the subclass's buildResult. storeSlot and
 * syncSlot write a slot locally and can mark it as waiting for upload, then call
 * SlotSync.syncPending. uploadSlot and save look up the latest snapshot id, send an UploadRequest
 * and pass the response to finish, which branches on its status. All operations share profileId,
 * tag and store. finish's fallback branch calls syncSlot, so an unhandled upload status ends in
 * the local-store path.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotQueryResult
import com.netflix.nfgsdk.internal.cloudsave.db.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.UploadRequest
import com.netflix.nfgsdk.internal.cloudsave.e.UploadResponse

/**
 * T is the payload type of every NetflixResult that the subclass builds through buildResult.
 */
internal abstract class SlotSyncer<T>(
    protected val gameId: String,
    protected val profileId: String,
    protected val tag: String,
    protected val metrics: CloudSaveMetrics,
    protected val userAgent: UserAgent,
    protected val store: SlotDao
) {

    companion object {
        /**
         * Writes one debug line with the tag, snapshot id, exception text and status name;
         * logResult below only forwards to it.
         */
        @JvmStatic
        fun logResponse(agentTag: String, status: CloudSaveStatus, tag: String, snapshotId: String?, exception: String?) {
            Log.d(agentTag, "sendResponse: $tag, $snapshotId, $exception, ${status.name}, ")
        }

        @JvmStatic
        fun logResult(agentTag: String, status: CloudSaveStatus, tag: String, snapshotId: String?, exception: String?) =
            logResponse(agentTag, status, tag, snapshotId, exception)
    }

    /** The names the operations read: the profile, the slot and the request this syncer works for. */
    protected val profileGuid: String get() = profileId
    /**
     * These aliases share backing fields: profileGuid and ownerId return profileId, requestId and
     * userGuid return gameId, and offlineCache and slotDb return store.
     */
    protected val slotName: String get() = tag
    protected val requestId: String get() = gameId
    protected val offlineCache: SlotDao get() = store
    protected val ownerId: String get() = profileId
    protected val userGuid: String get() = gameId
    protected val slotDb: SlotDao get() = store

    /** Stores the slot locally; [offline] marks it waiting for upload. */
    @Throws(DatabaseException::class)
    suspend fun storeSlot(slot: Slot, offline: Boolean) = syncSlot(slot, offline)

    /**
     * The tag argument is only the log tag in save; the upload itself uses this syncer's tag
     * field.
     */
    @Throws(DatabaseException::class)
    suspend fun uploadSlot(tag: String, slot: Slot): NetflixResult<T> = save(tag, slot)

    /**
     * Forwards every argument to buildResult, with errorCode passed as its extra parameter.
     */
    fun result(
        status: CloudSaveStatus,
        tag: String?,
        snapshot: String?,
        metrics: SlotQueryResult? = null,
        flag: Boolean? = null,
        content: String? = null,
        errorCode: String?
    ): NetflixResult<T> = buildResult(status, tag, snapshot, metrics, flag, content, errorCode)

    abstract fun buildResult(
        status: CloudSaveStatus,
        tag: String?,
        snapshot: String?,
        metrics: SlotQueryResult? = null,
        flag: Boolean? = null,
        content: String? = null,
        extra: String?
    ): NetflixResult<T>

    @Throws(DatabaseException::class)
    suspend fun syncSlot(slot: Slot, isLocal: Boolean) {
        // For a local save, the slot object is stamped with the current time and the
        // waiting-for-upload status before it is written.
        if (isLocal) {
            slot.setModifiedAt(TimeUtils.currentTimestamp())
            slot.setSyncStatus(SyncStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        }
        // The stored status for this profile and tag is set to REMOTE first, and then updateSlot
        // writes the given slot with its own status.
        store.updateSyncStatus(profileId, tag, SyncStatus.REMOTE.ordinal)
        store.updateSlot(slot)
        // After the write, SlotSync.syncPending runs with the same profile and store.
        SlotSync.syncPending(profileId, store)
    }

    @Throws(DatabaseException::class)
    suspend fun save(tag: String, slot: Slot): NetflixResult<T> {
        // The latest known snapshot id is sent with the upload request.
        val lastId = SlotSync.latestSnapshotId(profileId, this.tag, store)
        val content = slot.content()
        // minOf keeps the preview within range, so 4-character content logs all 4 characters and
        // longer content logs only the first 10.
        Log.d(tag, "${slot.name()}, ${slot.syncStatus()}, ${slot.modifiedAt()} LatestSnapshotId:${lastId}, content: ${content?.substring(0, minOf(slot.content()!!.length, 10))}")

        // The slot's content and modifiedAt must be non-null here, because the !! operator throws
        // on null.
        val result = UploadRequest(this.tag, lastId, slot.content()!!, slot.modifiedAt()!!, userAgent, slot.name()).execute()
        return finish(slot, result)
    }

    @Throws(DatabaseException::class)
    private suspend fun finish(slot: Slot, metric: UploadResponse): NetflixResult<T> {
        // Whether a local record exists for the uploaded slot
        val updated = store.findSlot(profileId, metric.slotName(), metric.modifiedAt()) != null ||
            store.findSlotByStatus(profileId, metric.slotName(), SyncStatus.pendingStatuses()) != null
        // updated is true if a stored slot matches the response's name and modified time, or if a
        // slot with that name has a pending status.
        when (metric.status()) {
            CloudSaveStatus.OK -> {
                if (updated) {
                    // Mark slot as synced with backend
                    store.updateSyncStatus(profileId, tag, SyncStatus.REMOTE.ordinal)
                }
                // The server's copy is inserted whether or not a local record was found.
                store.insertSlot(SlotSync.slotFromResponse(profileId, metric))
                return buildResult(CloudSaveStatus.OK, metric.slotName(), metric.snapshotId(), extra = metric.extra())
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                // Store the server's copy of the slot
                store.insertSlot(SlotSync.slotFromResponse(profileId, metric))
                // When there is no local record, the conflict is reported as NETWORK instead of
                // SLOT_CONFLICT.
                if (!updated) {
                    return buildResult(CloudSaveStatus.NETWORK, metric.slotName(), metric.snapshotId(), flag = metric.flag(), extra = metric.extra())
                }
                store.updateModifiedAt(profileId, tag, metric.modifiedAt())
                store.insertSlot(SlotSync.remoteSlot(profileId, slot))
                // The result carries this queried state and the snapshot id of its slot.
                val state = SlotSync.querySlot(profileId, tag, store)
                return buildResult(metric.status(), tag, state.slot()?.snapshotId(), state, metric.flag(), extra = metric.extra())
            }
            CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED, CloudSaveStatus.BLOB_LIMIT_EXCEEDED, CloudSaveStatus.PLAYER_NOT_SELECTED, CloudSaveStatus.BLOB_NAME_INVALID -> {
                // The stored record is marked LOCAL_IN_FLIGHT, and then the slot is written back
                // as waiting for upload.
                store.markSyncStatus(profileId, tag, SyncStatus.LOCAL_IN_FLIGHT.ordinal)
                slot.setSyncStatus(SyncStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                store.updateSlot(slot)
                return buildResult(metric.status(), metric.slotName(), metric.snapshotId(), null, null, metric.content(), metric.extra())
            }
            CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                if (updated) {
                    // The modified time is copied only when a local record exists, but the record
                    // is marked REMOTE either way.
                    store.updateModifiedAt(profileId, tag, metric.modifiedAt())
                }
                store.markSyncStatus(profileId, tag, SyncStatus.REMOTE.ordinal)
                return buildResult(metric.status(), metric.slotName(), metric.snapshotId(), null, null, metric.content(), metric.extra())
            }
            else -> {
                // Report the failure and queue the slot for offline upload
                metrics.reportError(metric.status(), null, gameId)
                // The slot is restamped and stored as waiting for upload, and control then falls
                // through to the final return.
                syncSlot(slot, true)
            }
        }
        // This return is reached only from the fallback branch and reports OK with this syncer's
        // tag and no snapshot id.
        return buildResult(CloudSaveStatus.OK, tag, null, extra = metric.extra())
    }
}
