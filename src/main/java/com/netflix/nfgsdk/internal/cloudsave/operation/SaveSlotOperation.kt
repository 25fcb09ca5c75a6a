/*
 * Saves one cloud-save slot for a profile, either by uploading it or by keeping it only in the
 * offline cache. saveSlot builds a Slot at the cache's current version, then takes the online path
 * when the network is up and offline is false, and the offline path otherwise. Any exception from
 * either path goes to handleFailure, which turns it into a result instead of rethrowing. Each path
 * writes the slot to offlineCache before refreshing the profile's cached slots. buildResult
 * reports each result to metrics and maps its status to a NetflixResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ResolutionStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.OfflineCache
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotEntity
import com.netflix.nfgsdk.internal.cloudsave.db.SyncState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics

internal class SaveSlotOperation(
    appContext: String,
    userId: String,
    profileId: String,
    userAgent: UserAgent,
    offlineCache: OfflineCache,
    private val slotId: String,
    metrics: CloudSaveMetrics,
    private val offline: Boolean,
    private val connectivity: ConnectivityService
) : OperationSaveSlot<WritePlayerBlobResult>(
    appContext,
    userId,
    profileId,
    metrics,
    userAgent,
    offlineCache
) {
    /**
     * Only building the slot sits outside the try, so a DatabaseException raised there reaches the
     * caller.
     */
    @Throws(DatabaseException::class)
    suspend fun saveSlot(): NetflixResult<WritePlayerBlobResult> {
        val slot = CloudSaveUtils.createSlot(
            profileGuid, slotName, requestId, null, slotId,
            CloudSaveUtils.currentVersion(profileGuid, slotName, offlineCache)
        )
        return try {
            // The offline flag forces the cache-only path even when the network is available.
            if (connectivity.isNetworkAvailable() && !offline) {
                sendOnline(slot)
            } else {
                if (offline) {
                    Log.d(
                        "nf_cloudsave_OperationSaveSlot",
                        "skipping network!! request $profileGuid, $slotName, $requestId"
                    )
                }
                sendOffline(slot)
            }
        } catch (e: Exception) {
            Log.d("nf_cloudsave_OperationSaveSlot", "Exception save response")
            handleFailure(slot, e)
        }
    }

    private suspend fun sendOnline(slot: Slot): NetflixResult<WritePlayerBlobResult> {
        // The slot is stored before the upload, so the local copy is already written if uploadSlot
        // throws.
        storeSlot(slot, false)
        val response = uploadSlot("nf_cloudsave_OperationSaveSlot", slot)
        CloudSaveUtils.refreshSlots(profileGuid, offlineCache)
        Log.d("nf_cloudsave_OperationSaveSlot", "Online save response")
        return response
    }

    private suspend fun sendOffline(slot: Slot): NetflixResult<WritePlayerBlobResult> {
        storeSlot(slot, true)
        // Reports OK with no slot data, although nothing was uploaded.
        val response = result(ResolutionStatus.OK, slotName, null, null, null, null, null)
        CloudSaveUtils.refreshSlots(profileGuid, offlineCache)
        Log.d("nf_cloudsave_OperationSaveSlot", "Offline save response")
        return response
    }

    private suspend fun handleFailure(
        slot: Slot,
        e: Exception
    ): NetflixResult<WritePlayerBlobResult> {
        val status = CloudSaveUtils.statusFor(e)
        metrics.reportFailure(status, e, requestId)
        return try {
            // The state is saved as the enum ordinal, so reordering SyncState changes what this
            // value means. It is set before the status check, so it also applies to failures that
            // are returned as errors.
            offlineCache.updateSlotState(profileGuid, slotName, SyncState.LOCAL_IN_FLIGHT.ordinal)
            if (status != ResolutionStatus.NETWORK && status != ResolutionStatus.INTERNAL) {
                return result(status, slotName, null, errorCode = null)
            }
            // Network and internal failures keep the slot locally and report success
            storeSlot(slot, true)
            CloudSaveUtils.refreshSlots(profileGuid, offlineCache)
            result(ResolutionStatus.OK, slotName, null, errorCode = null)
        } catch (storeError: Exception) {
            // A failure while updating the state or storing the slot replaces the original status
            // with DISK_ACCESS.
            metrics.reportFailure(ResolutionStatus.DISK_ACCESS, storeError, requestId)
            result(ResolutionStatus.DISK_ACCESS, slotName, null, errorCode = null)
        }
    }

    override fun buildResult(
        status: ResolutionStatus,
        profileId: String?,
        userId: String?,
        slot: SlotEntity?,
        supressTimestampNotification: Boolean?,
        conflictSlotId: String?,
        errorCode: String?
    ): NetflixResult<WritePlayerBlobResult> {
        metrics.reportResult(
            requestId,
            slotName,
            status,
            supressTimestampNotification,
            userId,
            errorCode
        )
        // SLOT_CONFLICT returns data like OK does. Every other status becomes an error carrying
        // status.errorCode and conflictSlotId.
        return when (status) {
            ResolutionStatus.OK, ResolutionStatus.SLOT_CONFLICT -> {
                if (slot == null) {
                    logResult("nf_cloudsave_OperationSaveSlot", status, profileGuid, profileId, requestId)
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    // The slot is validated before it is converted to a player blob.
                    SlotEntity.validate(slot)
                    NetflixResult.withData(WritePlayerBlobResult(CloudSaveUtils.toPlayerBlob(slot)))
                }
            }
            else -> NetflixResult.withError(
                status.errorCode,
                conflictSlotId
            )
        }
    }

    companion object
}
