/*
 * Deletes one player's cloud-save slot, both in the local repository and on the server. deleteSlot
 * syncs the slots and builds a Slot from the REMOTE storage location. deleteRemote then records
 * the deletion and, if connected, sends a DeleteBlobRequest, whose response handleResponse turns
 * into repository updates. When offline, or on network and internal errors, the deletion is kept
 * in the LOCAL_OFFLINE_WAITING_UPLOAD state. Every path ends in report, which may notify the
 * CloudSaveReporter and wraps the status in a ResultEnvelope.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.games.connectivity.NetworkState
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Repository
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSnapshot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.remote.DeleteBlobRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.DeleteBlobResponse
import com.netflix.nfgsdk.internal.cloudsave.reporting.CloudSaveReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each instance is bound to one profile, slot name and game, and most repository calls below are
 * scoped by profileId and slotName.
 */
internal class DeleteSlotOperation(
    private val profileId: String,
    private val slotName: String,
    private val userAgent: UserAgent,
    private val repository: Repository,
    private val resultReporter: CloudSaveReporter,
    private val gameId: String,
    private val reportEnabled: Boolean = false,
    private val connectivity: NetworkState
) {

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }

    @Throws(DatabaseException::class)
    suspend fun deleteSlot(): ResultEnvelope<DeletePlayerBlobResult> {
        Log.i(
            TAG,
            "$profileId, $slotName, $gameId"
        )

        CloudSaveSlots.syncSlots(profileId, repository)

        // The Slot built here carries the storage location found for the slot's REMOTE state,
        // synced just before, and it stands for the deletion rather than for new content.
        val storageLocation =
            repository.findStorageLocation(profileId, slotName, SlotState.REMOTE.ordinal)
        val slot = CloudSaveSlots.createSlot(
            profileId,
            slotName,
            gameId,
            null,
            null,
            storageLocation
        )

        // On success the try returns deleteRemote's envelope directly, so result only ever holds
        // the status of a failure. CancellationException is rethrown so that coroutine
        // cancellation is not turned into a status.
        val result = try {
            return deleteRemote(slot)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val status = CloudSaveSlots.statusFromException(e)
            resultReporter.reportFailure(status, e, gameId)
            // NETWORK and INTERNAL failures store the deletion again as offline, in the
            // waiting-upload state. Other failures leave the repository as deleteRemote left it.
            if (status == CloudSaveStatus.NETWORK || status == CloudSaveStatus.INTERNAL) {
                storeDeletion(slot, true)
            }
            status
        }

        // Any failure except DISK_ACCESS reaches the caller as OK. For example, an exception
        // mapped to NETWORK is queued above and then returns OK with null blob info. Only
        // DISK_ACCESS comes back as an error envelope.
        if (result != CloudSaveStatus.DISK_ACCESS) {
            return report(CloudSaveStatus.OK, null)
        }
        return report(result, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun deleteRemote(diffSlot: Slot): ResultEnvelope<DeletePlayerBlobResult> {
        // The deletion is stored before any request, so it is already saved if the request throws.
        // When offline it is marked for upload and OK is reported without contacting the server.
        val offline = !connectivity.isConnected()
        storeDeletion(diffSlot, offline)

        val result = if (!offline) {
            handleOnlineDeleteRequest(
                "nf_cloudsave_OperationDeleteSlot",
                diffSlot
            )
        } else {
            report(CloudSaveStatus.OK, null)
        }
        // The slots are synced again after the request, so the repository reflects any changes
        // handleResponse made.
        CloudSaveSlots.syncSlots(profileId, repository)
        return result
    }

    // Stores the deletion locally; when offline the slot is queued for a later upload.
    @Throws(DatabaseException::class)
    private suspend fun storeDeletion(
        slot: Slot,
        offline: Boolean
    ) {
        // The slot's rows in other states than REMOTE are removed first, so the saved deletion is
        // the only local change, and the REMOTE row still names the snapshot the delete is for.
        repository.deleteSlotsByState(profileId, slotName, SlotState.REMOTE.ordinal)
        // Only the offline case changes the state. When online, the slot is saved with the state
        // createSlot gave it.
        if (offline) {
            slot.updateState(SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        }
        repository.saveSlot(slot)

        CloudSaveSlots.syncSlots(profileId, repository)
    }

    @Throws(DatabaseException::class)
    suspend fun handleOnlineDeleteRequest(tag: String, slot: Slot): ResultEnvelope<DeletePlayerBlobResult> {
        val location =
            repository.findStorageLocation(profileId, slotName, SlotState.REMOTE.ordinal)
        Log.i(
            tag,
            "handleOnlineDeleteRequest $profileId, ${slot.key()}, $gameId, $location"
        )
        // blobId() is asserted non-null. If it is null, the resulting NullPointerException reaches
        // deleteSlot's generic catch and is mapped by statusFromException.
        val request = DeleteBlobRequest(
            slotName, location, slot.blobId()!!,
            userAgent, slot.version()
        )
        val response = request.execute()
        return handleResponse(slot, response)
    }

    @Throws(DatabaseException::class)
    private suspend fun handleResponse(
        slot: Slot,
        response: DeleteBlobResponse
    ): ResultEnvelope<DeletePlayerBlobResult> {
        // This is computed before any repository change, so it tells whether a local slot matched
        // the server's key and version when the response arrived.
        val hasLocalSlot =
            repository.findSlot(profileId, response.blobKey(), response.blobVersion()) != null

        // Statuses accepted by isImmediateResult are reported unchanged, with no repository
        // change.
        if (CloudSaveSlots.isImmediateResult(response.status())) {
            return report(response.status(), response.blobName())
        }

        when (response.status()) {
            // A blob the server does not find counts as deleted. Both statuses remove the local
            // slot and report OK with the server's signature.
            CloudSaveStatus.OK, CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                repository.deleteSlot(profileId, slotName)
                return report(
                    CloudSaveStatus.OK,
                    response.blobName(),
                    signature = response.signature()
                )
            }
            // On a conflict the server's slot is inserted first. Without a matching local slot the
            // caller gets NETWORK. With one, the conflicting version is dropped, the local slot is
            // re-inserted for this profile, and the reloaded snapshot is returned as blob info
            // with the server state and the snapshot's signature.
            CloudSaveStatus.SLOT_CONFLICT -> {
                repository.insertSlot(CloudSaveSlots.slotFromResponse(profileId, response))
                if (!hasLocalSlot) {
                    return report(CloudSaveStatus.NETWORK, response.blobName())
                }
                repository.deleteSlotVersion(profileId, slotName, response.blobVersion())
                repository.insertSlot(CloudSaveSlots.slotForProfile(profileId, slot))

                val remoteStorage =
                    CloudSaveSlots.loadSlotSnapshot(profileId, slotName, repository)
                return report(
                    response.status(),
                    response.blobName(),
                    remoteStorage,
                    response.state(),
                    remoteStorage.slot()?.signature()
                )
            }
            // An invalid name also clears the REMOTE state, and the server's error details are
            // passed on as additionalParams.
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                if (hasLocalSlot) {
                    repository.deleteSlotVersion(profileId, slotName, response.blobVersion())
                }
                repository.clearSlotState(profileId, slotName, SlotState.REMOTE.ordinal)
                return report(
                    response.status(),
                    response.blobName(),
                    additionalParams = response.errorDetails()
                )
            }
            CloudSaveStatus.INTERNAL -> {
                if (hasLocalSlot) {
                    repository.deleteSlotVersion(profileId, slotName, response.blobVersion())
                }
                return report(response.status(), response.blobName())
            }
            // A NETWORK response queues the deletion offline and is reported as OK, with the slot
            // name in the envelope's message field.
            CloudSaveStatus.NETWORK -> {
                storeDeletion(slot, true)
                return report(CloudSaveStatus.OK, slotName)
            }
            else -> {
                // Any other status drops the matching local version and falls through to the final
                // report with the server status.
                if (hasLocalSlot) {
                    repository.deleteSlotVersion(profileId, slotName, response.blobVersion())
                }
            }
        }
        return report(response.status(), response.blobName())
    }

    private fun report(
        result: CloudSaveStatus,
        errorMessage: String?,
        remoteStorage: SlotSnapshot? = null,
        state: Boolean? = null,
        signature: String? = null,
        additionalParams: String? = null
    ): ResultEnvelope<DeletePlayerBlobResult> {
        if (!reportEnabled) {
            resultReporter.reportResult(
                gameId, slotName, result, state, signature, errorMessage
            )
        }
        Log.i(
            TAG,
            "sendResponse: $profileId, $slotName, $gameId, ${result.name}"
        )

        // OK and SLOT_CONFLICT become data, with blob info only when a snapshot was given, so OK
        // from a plain deletion carries null. Every other status becomes an error built from
        // toErrorCode.
        val netflixResult: NetflixResult<DeletePlayerBlobResult> = when (result) {
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT -> remoteStorage?.let {
                NetflixResult.withData(
                    DeletePlayerBlobResult(
                        CloudSaveSlots.toBlobInfo(it)
                    )
                )
            } ?: NetflixResult.withData(
                DeletePlayerBlobResult(
                    null
                )
            )
            else -> NetflixResult.withError(
                result.toErrorCode(),
                additionalParams
            )
        }
        // errorMessage goes into the envelope unchanged; callers pass the blob name, the slot name
        // or null there.
        return ResultEnvelope(netflixResult, errorMessage)
    }
}
