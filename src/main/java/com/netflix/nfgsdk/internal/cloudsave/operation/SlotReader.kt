/*
 * Reads one cloud-save slot for a profile, preferring a network read and falling back to locally
 * stored slots when offline or when the network path throws. readSlot picks the path. The online
 * path stores or deletes the remote copy in the database, reloads the local slot pair and sends
 * reads with pending local changes through conflict handling. Every path ends in finish, which
 * turns the status and slot pair into a result, reports it and calls CloudSaveHelper.refreshSlots,
 * which readSlot also calls before starting.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.NetworkMonitor
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.OperationStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.remote.ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.ReadSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.reporting.CloudSaveReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Handles "read slot" operation.
 */
internal class SlotReader(
        private val profileId: String,
        private val slotName: String,
        private val userAgent: UserAgent,
        private val database: SlotDatabase,
        private val reporter: CloudSaveReporter,
        private val requestId: String,
        private val networkStatus: NetworkMonitor
) {

    /**
     * Reads the slot from NTS when online, otherwise from the local DB.
     */
    @Throws(DatabaseException::class)
    suspend fun readSlot(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "$profileId, $slotName, $requestId")
        CloudSaveHelper.refreshSlots(profileId, database)
        return try {
            if (networkStatus.isOnline()) {
                doOnlineRead()
            } else {
                offlineResult(OperationStatus.NETWORK)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into an
            // offline result.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "OperationReadSlot exception $e")
            // Any other exception, including a failed request, falls back to the offline path with a
            // status derived from it; that status decides whether local data is returned.
            val operationStatus = CloudSaveHelper.statusOf(e)
            reporter.reportException(operationStatus, e, requestId)
            offlineResult(operationStatus)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun offlineResult(status: OperationStatus): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "getOfflineResult $status")
        // Starts as the given status but is replaced when reading local slots throws, so finish
        // and the report use the local failure's status.
        var resultStatus = status
        // Only statuses that allow a local result touch the database; the rest pass an empty pair,
        // so finish returns that status's error.
        val slots = if (status.hasLocalResult()) {
            try {
                CloudSaveHelper.readLocalSlots(profileId, slotName, database)
            } catch (e: Exception) {
                resultStatus = CloudSaveHelper.statusOf(e)
                reporter.reportException(resultStatus, e, requestId)
                SlotPair(null, null)
            }
        } else {
            SlotPair(null, null)
        }
        return finish(resultStatus, slots, null, null, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun doOnlineRead(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "doOnlineRead")
        // Captured before the request so handleReadConflict can compare it with the snapshot id
        // the response carries.
        val snapshotIdBeforeRead = CloudSaveHelper.readSnapshotId(profileId, slotName, database)
        val response = ReadSlotRequest(slotName, userAgent, requestId).execute()

        val operationStatus = response.status()
        // Only these two statuses change stored slots, and only when skipsLocalSave does not
        // exclude the status.
        if (operationStatus == OperationStatus.OK || operationStatus == OperationStatus.BLOB_NAME_NOT_FOUND) {
            // Store what NTS returned, or drop the remote copy when it returned no blob
            if (!CloudSaveHelper.skipsLocalSave(response.status())) {
                if (response.blob() != null) {
                    database.saveSlot(CloudSaveHelper.toSlot(profileId, response))
                } else {
                    // Deletes only the row in REMOTE state, leaving any local-state rows for the
                    // same slot in place.
                    database.deleteSlot(profileId, slotName, SlotState.REMOTE.ordinal)
                }
            }
        }
        Log.d(TAG, "onlineReadResponse slot: " + response.slot() + "  status: " + response.status())
        // Reloaded after the save or delete so the pair reflects the copy just stored or removed.
        val slots = CloudSaveHelper.readLocalSlots(profileId, slotName, database)

        val readStatus = response.status()
        // A successful read with pending local changes goes to conflict handling; every other
        // case, error statuses included, goes straight to finish with the response's error
        // message.
        return if ((readStatus == OperationStatus.OK || readStatus == OperationStatus.BLOB_NAME_NOT_FOUND) && slots.hasPendingChanges()) {
            handleReadConflict(response, slots, snapshotIdBeforeRead)
        } else {
            finish(response.status(), slots, response.readPending(), response.errorMessage(), response.responseId())
        }
    }

    /**
     * Resolves a successful read while local changes are pending, depending on whether
     * the snapshot id changed during the read.
     */
    @Throws(DatabaseException::class)
    private suspend fun handleReadConflict(
        response: ReadSlotResponse,
        slots: SlotPair,
        snapshotIdBeforeRead: String
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "handleReadConflict status: ${response.status()}")
        Log.d(TAG, "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${response.snapshotId()}")
        // A different snapshot id means the remote copy changed while local changes were pending,
        // so both copies are returned as SLOT_CONFLICT.
        if (snapshotIdBeforeRead != response.snapshotId()) {
            Log.d(TAG, "Return conflict")
            val localSlot = slots.localSlot
            if (localSlot != null && localSlot.state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                // Keep the pending local slot as a conflict copy and remove the waiting one
                val conflictSlot = localSlot.copy(state = SlotState.CONFLICT.ordinal)
                // Insert runs before delete, so an exception between them leaves both rows rather
                // than neither.
                database.insertSlot(conflictSlot)
                database.deleteSlot(localSlot.profileId, localSlot.slotName, localSlot.state)
            }
            // Uses the slot as it was loaded, still carrying its waiting state, paired with the
            // remote copy built from the response.
            val conflictSlots = SlotPair(slots.localSlot, CloudSaveHelper.toSlot(profileId, response))
            return finish(OperationStatus.SLOT_CONFLICT, conflictSlots, response.readPending(), null, response.responseId())
        }

        Log.d(TAG, "Return local slot")
        // Same snapshot id means the remote copy did not move, so the local slot is pushed;
        // connectivity is checked again because it can drop during the request.
        if (!networkStatus.isOnline()) {
            Log.d(TAG, "can't sync while offline, skipping")
        } else {
            val syncSlot = slots.localSlot!!.copy(requestUuid = requestId)
            SlotSyncOperation(profileId, userAgent, database, reporter, networkStatus).sync(syncSlot)
        }
        val status = OperationStatus.OK
        // Read again because the sync may have changed the stored slots.
        val latestSlots = CloudSaveHelper.readLocalSlots(profileId, slotName, database)
        return finish(status, latestSlots, response.readPending(), null, response.responseId())
    }

    @Throws(DatabaseException::class)
    private suspend fun finish(
        status: OperationStatus,
        slots: SlotPair,
        readPending: Boolean?,
        errorMessage: String?,
        responseId: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        slots.log(TAG)
        // Replaced by resultSlot only on the local-data branch, so the report's metadata and
        // snapshot id follow the slot actually returned there.
        var slot = slots.currentSlot()
        val result: NetflixResult<ReadPlayerBlobResult> =
            if (!status.isHandled() && networkStatus.isOnline() && slots.hasConflict()) {
                NetflixResult.withData(ReadPlayerBlobResult(Base64BlobContainer(null, null), CloudSaveHelper.conflictOf(slots)))
            } else if (status.hasLocalResult()) {
                if (slots.isInvalid()) {
                    NetflixResult.withError(-1001, errorMessage)
                } else {
                    slot = slots.resultSlot()
                    toReadResult(slot)
                }
            } else {
                NetflixResult.withError(status.errorCode(), errorMessage)
            }
        // The reported status comes from the built result, so a SLOT_CONFLICT returned as data is
        // reported as whatever fromResult derives from it.
        reporter.reportResult(
            requestId,
            slotName,
            OperationStatus.fromResult(result),
            CloudSaveHelper.formatForReport(slot?.metadata),
            readPending,
            slot?.snapshotId,
            responseId
        )
        CloudSaveHelper.refreshSlots(profileId, database)
        return result
    }

    private fun toReadResult(slot: Slot?): NetflixResult<ReadPlayerBlobResult> {
        // A null slot yields a container with null data and metadata and no conflict.
        return NetflixResult.withData(ReadPlayerBlobResult(Base64BlobContainer(slot?.data, slot?.metadata), null))
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationReadSlot"
    }
}
