/*
 * Resolves a cloud-save slot conflict by keeping either the remote row or the local data, then
 * resyncs the owner's slot state and reports the outcome. `resolve` picks a path and sends any
 * failure to `handleError`, which retries the same choice without contacting the server. Keeping
 * local rebuilds the slot as an in-flight row from the conflict row or a local-state row. It then
 * either stores that row only, uploads it, or runs a pending delete through `DeleteSlot`. Every
 * result passes through `buildResult`, which maps the status and reports metrics.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.sync.SyncPolicy
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotMetadata
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import kotlin.coroutines.cancellation.CancellationException

/**
 * Request to resolve a sync conflict
 *   ConflictResolution.KEEP_LOCAL - Stores the conflicting local data as an in-flight slot and, when syncing is
 * enabled, uploads it or carries out its pending delete
 *   ConflictResolution.KEEP_REMOTE - Keeps the remote slot
 */
internal class ResolveConflict(
    gameId: String,
    slotName: String,
    userGuid: String,
    userAgent: UserAgent,
    slotDb: SlotDao,
    private val resolution: ConflictResolution,
    metrics: CloudSaveMetrics,
    private val diffPolicy: SyncPolicy
) : CloudSaveOperation<Unit>(gameId, slotName, userGuid, metrics, userAgent, slotDb) {

    companion object {
        private const val TAG = "nf_cloudsave_OperationResolveConflict"
    }

    /**
     * Any resolution other than `KEEP_REMOTE` takes the keep-local path. A `DatabaseException`
     * thrown while `handleError` falls back escapes to the caller.
     */
    @Throws(DatabaseException::class)
    suspend fun resolve(): NetflixResult<Unit> {
        Log.d(
            TAG,
            "$ownerId, $slotName, $userGuid, data: ${resolution.name}"
        )
        return try {
            val result = if (ConflictResolution.KEEP_REMOTE == resolution) {
                resolveKeepRemote()
            } else {
                resolveKeepLocal()
            }
            OperationUtils.syncSlotState(ownerId, slotDb)
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Removes every row of this slot except the `REMOTE` one. The surviving row's etag, or null if
     * there is none, is returned with OK.
     */
    @Throws(DatabaseException::class)
    private suspend fun resolveKeepRemote(): NetflixResult<Unit> {
        slotDb.deleteOtherStates(
            ownerId,
            slotName,
            SlotState.REMOTE.ordinal
        )
        val existing = slotDb.findSlot(
            ownerId,
            slotName,
            SlotState.REMOTE.ordinal
        )
        return updateProfile(existing?.etag)
    }

    /**
     * Prefers the `CONFLICT` row and falls back to any row in a local state. It returns null when
     * neither exists. With `keepLocal` true the etag is cleared; with false the existing row's
     * etag is carried over.
     */
    @Throws(DatabaseException::class)
    private suspend fun prepareSlot(keepLocal: Boolean): Slot? {
        val existing =
          slotDb.findSlot(ownerId, slotName, SlotState.CONFLICT.ordinal)
              ?: slotDb.findSlotInStates(ownerId, slotName, SlotState.localStates())
              ?: return null

        return Slot(
            ownerId,
            slotName,
            existing.data,
            SlotState.LOCAL_IN_FLIGHT.ordinal,
            if (keepLocal) null else existing.etag,
            userGuid,
            null
        )
    }

    @Throws(DatabaseException::class)
    private suspend fun resolveKeepLocal(): NetflixResult<Unit> {
        // When there is no local or conflict data to keep, this still reports OK with no etag.
        val updated = prepareSlot(true) ?: return updateProfile(null)
        // Without syncing, the resolved slot is only stored locally
        if (!diffPolicy.isSyncEnabled()) {
            return saveLocalOnly(updated)
        }
        // The in-flight row is written before the network call, so the local data is in the
        // database even if the upload or delete fails.
        storeSlot(updated, false)
        if (!updated.isPendingDelete) {
            return uploadSlot(TAG, updated)
        }
        Log.d(
            TAG,
            "doing pending delete for local resolve case $ownerId, $slotName, $userGuid"
        )
        // The slot's request id is reused when present; otherwise a fresh one is generated.
        val outcome = DeleteSlot(
            ownerId,
            slotName,
            userAgent,
            slotDb,
            metrics,
            updated.requestId ?: OperationUtils.newRequestId(),
            true,
            diffPolicy
        ).execute(TAG, updated)
        Log.d(
            TAG,
            "previousUpload result $ownerId, $slotName, $userGuid, ${outcome.result.error?.code}"
        )
        // With no error, code 0 is passed to `fromCode`. The delete's error message and details go
        // into the returned result.
        val status = CloudSaveStatus.fromCode(outcome.result.error?.code ?: 0)
        return buildResult(status, slotName, null, null, null, outcome.result.error?.message, outcome.details)
    }

    @Throws(DatabaseException::class)
    private suspend fun saveLocalOnly(updated: Slot): NetflixResult<Unit> {
        storeSlot(updated, true)
        return updateProfile(updated.etag)
    }

    @Throws(DatabaseException::class)
    private suspend fun handleError(e: Exception): NetflixResult<Unit> {
        metrics.reportError(OperationUtils.statusFor(e), e, gameId)
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            return resolveKeepRemote()
        }
        val updated = prepareSlot(false) ?: return updateProfile(null)
        return saveLocalOnly(updated)
    }

    /**
     * Always builds an OK result, which reports metrics, and then resyncs the owner's slot state.
     */
    @Throws(DatabaseException::class)
    private suspend fun updateProfile(updated: String?): NetflixResult<Unit> {
        val result = buildResult(
            CloudSaveStatus.OK,
            slotName,
            updated,
            null,
            null,
            null,
            null
        )
        OperationUtils.syncSlotState(ownerId, slotDb)
        return result
    }

    override fun buildResult(
        status: CloudSaveStatus,
        targetSlot: String?,
        etag: String?,
        metadata: SlotMetadata?,
        flag: Boolean?,
        message: String?,
        details: String?
    ): NetflixResult<Unit> {
        // `mapStatus` may replace the status using the target slot, the owner and the current
        // profile. Metrics record the mapped value.
        val response = OperationUtils.mapStatus(status, targetSlot, ownerId, userAgent.currentProfileGuid)
        metrics.reportResult(userGuid, slotName, response, resolution, flag, etag, details)
        return when (response) {
            // A mapped `SLOT_CONFLICT` still counts as success; every other non-OK status becomes
            // an error carrying `message`.
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT ->
                NetflixResult.withData(Unit)

            else -> NetflixResult.withError(response.toErrorCode(), message)
        }
    }
}
