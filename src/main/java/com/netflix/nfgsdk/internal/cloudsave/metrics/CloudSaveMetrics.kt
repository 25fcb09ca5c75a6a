package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveEventStart
import com.netflix.cl.model.game.CloudSaveActionType
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveRequestType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.Operation
import com.netflix.nfgsdk.internal.cloudsave.codec.ContentCodec
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.profile.ProfileProvider

/**
 * Sends metrics about Cloud Save use to the client logger.
 */
internal class CloudSaveMetrics(
    private val logger: ClLogger,
    private val profileProvider: ProfileProvider?,
): MetricsSink {

    /**
     * A listing start carries neither a slot id nor content.
     */
    override fun logGetIds(profileGuid: String) =
        sendStart(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.getIds, null, null)

    /**
     * The caller's message fills the event's message field; the listing has no success flag, so
     * that field stays null.
     */
    override fun logGetIdsResult(
        profileGuid: String,
        operation: Operation,
        message: String?,
    ) = sendEnd(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.getIds, null, operation, null, null, null, message)

    override fun logReadSlot(profileGuid: String, slotId: String) =
        sendStart(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.readId, slotId, null)

    /**
     * Content passed here sets the size fields of the end event, while null leaves them empty.
     */
    override fun logReadSlotResult(
        profileGuid: String,
        slotId: String,
        operation: Operation,
        content: ByteArray?,
        success: Boolean?,
        requestUuid: String?,
        message: String?,
    ) = sendEnd(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.readId, slotId, operation, content, success, requestUuid, message)

    /**
     * The start of a save is the only start event that carries content, so it alone reports
     * payload sizes.
     */
    override fun logSaveSlot(profileGuid: String, slotId: String, content: ByteArray?) =
        sendStart(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.saveSlot, slotId, content)

    /**
     * Save results never carry content, so their size fields are null.
     */
    override fun logSaveSlotResult(
        profileGuid: String,
        slotId: String,
        operation: Operation,
        success: Boolean?,
        requestUuid: String?,
        message: String?,
    ) = sendEnd(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.saveSlot, slotId, operation, null, success, requestUuid, message)

    override fun logDeleteSlot(profileGuid: String, slotId: String) =
        sendStart(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.deleteSlot, slotId, null)

    override fun logDeleteSlotResult(
        profileGuid: String,
        slotId: String,
        operation: Operation,
        success: Boolean?,
        requestUuid: String?,
        message: String?,
    ) = sendEnd(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.deleteSlot, slotId, operation, null, success, requestUuid, message)

    /**
     * KEEP_LOCAL maps to resolveSlotLocal and any other resolution maps to resolveSlotRemote.
     */
    override fun logResolveConflict(
        profileGuid: String,
        slotId: String,
        resolution: ConflictResolution,
    ) {
        val type = if (resolution == ConflictResolution.KEEP_LOCAL) CloudSaveRequestType.resolveSlotLocal else CloudSaveRequestType.resolveSlotRemote
        sendStart(profileGuid, CloudSaveActionType.write, type, slotId, null)
    }

    override fun logResolveConflictResult(
        profileGuid: String,
        slotId: String,
        operation: Operation,
        resolution: ConflictResolution,
        success: Boolean?,
        requestUuid: String?,
        message: String?,
    ) {
        // Uses the same mapping as logResolveConflict, so the start and end events of one
        // resolution share a request type.
        val type = if (resolution == ConflictResolution.KEEP_LOCAL) CloudSaveRequestType.resolveSlotLocal else CloudSaveRequestType.resolveSlotRemote
        sendEnd(profileGuid, CloudSaveActionType.write, type, slotId, operation, null, success, requestUuid, message)
    }

    /**
     * Reports two sizes of the content: the length of its ContentCodec encoding and its raw byte
     * count, both as doubles. The profile appears twice, once as the caller's profileGuid and once
     * as the provider's current one, and the two may differ.
     */
    private fun sendStart(
        profileGuid: String,
        action: CloudSaveActionType,
        requestType: CloudSaveRequestType,
        slotId: String?,
        content: ByteArray?,
    ) {
        val e = CloudSaveEventStart(
            null,
            null,
            requestType,
            content?.let { ContentCodec.encode(content) }?.length?.toDouble(),
            null,
            action,
            content?.size?.toDouble(),
            slotId,
            profileGuid,
            profileProvider?.profileGuid(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )

        logger.logEvent(e)
    }

    /**
     * The operation appears both as its code, turned into a string, and as its name, beside
     * success, request id and message.
     */
    private fun sendEnd(
        profileGuid: String,
        action: CloudSaveActionType,
        requestType: CloudSaveRequestType,
        slotId: String?,
        operation: Operation,
        content: ByteArray?,
        success: Boolean?,
        requestUuid: String?,
        message: String?,
    ) {
        val e = CloudSaveEventEnd(
            success,
            requestUuid,
            requestType,
            content?.let { ContentCodec.encode(content) }?.length?.toDouble(),
            null,
            action,
            content?.size?.toDouble(),
            slotId,
            message,
            null,
            1L,
            operation.code.toString(),
            profileGuid,
            operation.name,
            null,
            profileProvider?.profileGuid(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )

        logger.logEvent(e)
    }

    /**
     * The error details carry the operation's name and code string, plus a description of the
     * throwable only when one is given.
     */
    override fun logError(
        operation: Operation,
        e: Throwable?,
        message: String?,
    ) {
        val details = ErrorDetails(
            operation.name,
            operation.code.toString(),
            null,
            e?.let { Log.describeThrowable(it) },
            null
        )

        logger.logEvent(ErrorOccurred(
            null,
            ErrorType.cloudSave,
            message,
            details,
            profileProvider?.profileGuid(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Builds one record per slot, with content size counted in characters of the stored string. An
     * empty list still sends a summary, with an empty array.
     */
    override fun logSummary(slots: List<Slot>) {
        val lines = slots.map {
            CloudSaveDbRecord(
                it.lastSnapshotId,
                it.content?.length?.toDouble(),
                when (it.state) {
                    // Both local states map to local, and so does any ordinal not listed here;
                    // state 99, for example, ends up as local.
                    SlotState.LOCAL_IN_FLIGHT.ordinal -> SlotStatus.local
                    SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal -> SlotStatus.local
                    SlotState.REMOTE.ordinal -> SlotStatus.remote
                    SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                    else -> SlotStatus.local
                },
                it.profileGuid,
                it.requestUuid,
                it.slotId
            )
        }

        logger.logEvent(SummarizeCloudSaveDB(
            lines.toTypedArray(),
            profileProvider?.profileGuid(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /** A request's failure: its status and cause, under the request's id. */
    fun reportFailure(status: Operation, e: Throwable?, requestId: String?) = logError(status, e, requestId)

    /**
     * Like reportFailure, it passes the request id as the error's message text.
     */
    fun reportError(status: Operation, e: Throwable?, requestId: String?) = logError(status, e, requestId)

    /** The end of a save; [snapshotId] is the snapshot the server answered with. */
    fun reportResult(requestId: String, slotName: String, status: Operation, multiDevice: Boolean?, snapshotId: String?, traceId: String?) =
        logSaveSlotResult(profileProvider?.profileGuid() ?: "", slotName, status, status == Operation.OK || status == Operation.SLOT_CONFLICT, requestId, traceId)

    /**
     * Same mapping as reportError.
     */
    fun reportException(status: Operation, e: Throwable?, requestId: String?) = logError(status, e, requestId)

    /** The end of a read; [timestamp] is when the returned version was written. */
    fun reportResult(requestId: String, slotName: String, status: Operation, timestamp: String?, readPending: Boolean?, snapshotId: String?, traceId: String?) =
        logReadSlotResult(profileProvider?.profileGuid() ?: "", slotName, status, null, status == Operation.OK, requestId, traceId)

    /** The end of a conflict resolution; [snapshotId] is the version kept. */
    fun reportResult(requestId: String, slotName: String, status: Operation, resolution: ConflictResolution, multiDevice: Boolean?, snapshotId: String?, traceId: String?) =
        logResolveConflictResult(profileProvider?.profileGuid() ?: "", slotName, status, resolution, status == Operation.OK || status == Operation.SLOT_CONFLICT, requestId, traceId)

    /** The end of a slot-ids request. */
    fun logResult(requestId: String, status: Operation, traceId: String?) =
        logGetIdsResult(profileProvider?.profileGuid() ?: "", status, traceId ?: requestId)

    /** A failed save, read, delete, resolution or listing, as the operation manager records it. */
    fun recordSave(playerGuid: String, slotId: String, syncState: Operation, payloadSizeBytes: Long?, extraPayloadSizeBytes: Long?, compressionDurationMs: Long?) =
        logSaveSlotResult(playerGuid, slotId, syncState, false, null, null)

    /**
     * Every record* call reports success as false. This one also passes no content, so sizes, the
     * conflict flag and the timing go unlogged.
     */
    fun recordRead(playerGuid: String, slotId: String, syncState: Operation, payloadSizeBytes: Long?, extraPayloadSizeBytes: Long?, hasConflict: Boolean?, decompressionDurationMs: Long?) =
        logReadSlotResult(playerGuid, slotId, syncState, null, false, null, null)

    /**
     * Payload sizes and compression time are dropped; only profile, slot and state reach the
     * event.
     */
    fun recordDelete(playerGuid: String, slotId: String, syncState: Operation, payloadSizeBytes: Long?, extraPayloadSizeBytes: Long?, compressionDurationMs: Long?) =
        logDeleteSlotResult(playerGuid, slotId, syncState, false, null, null)

    /**
     * The resolution still picks the local or remote request type.
     */
    fun recordConflict(playerGuid: String, slotId: String, syncState: Operation, resolution: ConflictResolution, payloadSizeBytes: Long?, extraPayloadSizeBytes: Long?, compressionDurationMs: Long?) =
        logResolveConflictResult(playerGuid, slotId, syncState, resolution, false, null, null)

    /**
     * The slot count is not forwarded, and the message is null.
     */
    fun recordSlotIds(playerGuid: String, syncState: Operation, numSlots: Int?) = logGetIdsResult(playerGuid, syncState, null)

    /**
     * The message passes through unchanged, unlike report*, which put the request id there.
     */
    fun recordFailure(syncState: Operation, e: Throwable?, message: String?) = logError(syncState, e, message)

    /**
     * Gives an empty string when there is no provider or it returns null, so events always get a
     * non-null profile.
     */
    private fun currentProfile(): String = profileProvider?.profileGuid() ?: ""

    /** The SDK calls as the blob-store client opens and, on an early failure, closes them. */
    fun startGetPlayerBlobs(requestId: String) = logGetIds(currentProfile())

    /**
     * The request id becomes the event message and the returned ids are not logged; logResult
     * instead prefers the trace id over it.
     */
    fun endGetPlayerBlobs(requestId: String, status: Operation, ids: List<String>?) = logGetIdsResult(currentProfile(), status, requestId)

    /**
     * Forwards content, so this start event carries payload sizes; the request id is not used.
     */
    fun startWritePlayerBlob(requestId: String, slotId: String, content: ByteArray?) = logSaveSlot(currentProfile(), slotId, content)

    /**
     * Success here means OK only, so SLOT_CONFLICT logs false, whereas the save form of
     * reportResult counts it as true.
     */
    fun endWritePlayerBlob(requestId: String, slotId: String, status: Operation, multiDevice: Boolean?, snapshotId: String?, traceId: String?) =
        logSaveSlotResult(currentProfile(), slotId, status, status == Operation.OK, requestId, traceId)

    /**
     * The request id is dropped, since start events have no field for it.
     */
    fun startReadPlayerBlob(requestId: String, slotId: String) = logReadSlot(currentProfile(), slotId)

    /**
     * Forwards the read content, so the end event carries its sizes; the pending flag is not
     * logged.
     */
    fun endReadPlayerBlob(requestId: String, slotId: String, status: Operation, content: ByteArray?, pending: Boolean?, snapshotId: String?, traceId: String?) =
        logReadSlotResult(currentProfile(), slotId, status, content, status == Operation.OK, requestId, traceId)

    /**
     * Starts a delete event with no content.
     */
    fun startDeletePlayerBlob(requestId: String, slotId: String) = logDeleteSlot(currentProfile(), slotId)

    /**
     * Success means OK only, and the snapshot id and multi-device flag are dropped.
     */
    fun endDeletePlayerBlob(requestId: String, slotId: String, status: Operation, multiDevice: Boolean?, snapshotId: String?, traceId: String?) =
        logDeleteSlotResult(currentProfile(), slotId, status, status == Operation.OK, requestId, traceId)

    /**
     * The resolution selects the local or remote request type, as in logResolveConflict.
     */
    fun startResolveConflict(requestId: String, slotId: String, resolution: ConflictResolution) = logResolveConflict(currentProfile(), slotId, resolution)

    /**
     * Unlike the resolution form of reportResult, SLOT_CONFLICT counts as a failure here.
     */
    fun endResolveConflict(requestId: String, slotId: String, status: Operation, resolution: ConflictResolution, multiDevice: Boolean?, snapshotId: String?, traceId: String?) =
        logResolveConflictResult(currentProfile(), slotId, status, resolution, status == Operation.OK, requestId, traceId)
}
