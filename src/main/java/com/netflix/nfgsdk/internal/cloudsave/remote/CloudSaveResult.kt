package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus

/**
 * A save or read request's outcome: the slot's blob (base64) and snapshot as the server answered
 * them, the snapshot's creation time, whether the conflict is between devices, and the response's
 * trace id. The operations read it through the accessor functions.
 */
internal class CloudSaveResult(
    private val status: CloudSaveStatus,
    private val slotName: String,
    private val blob: String?,
    private val remoteTimestamp: String?,
    private val errorMessage: String?,
    private val requestId: String,
    private val snapshotId: String?,
    private val isRemoteNewer: Boolean?,
    private val traceId: String?,
) {
    fun status(): CloudSaveStatus = status
    fun slotName(): String = slotName
    fun blob(): String? = blob
    fun content(): String? = blob
    fun remoteTimestamp(): String? = remoteTimestamp
    fun errorMessage(): String? = errorMessage
    /** The id of the request this answers (the in-flight slot row carries it). */
    fun modifiedAt(): String = requestId
    fun snapshotId(): String? = snapshotId
    fun flag(): Boolean? = isRemoteNewer
    fun extra(): String? = traceId
    fun responseId(): String? = traceId
    fun slot(): String = slotName
    fun readPending(): Boolean? = isRemoteNewer

    override fun toString(): String = "CloudSaveResult($status, $slotName, snapshot=$snapshotId, request=$requestId)"
}
