package com.netflix.nfgsdk.internal.cloudsave.util

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult

/** The remote slot requests' helpers: [CloudSaveUtils]' under the names the blob store calls. */
internal object CloudSaveUtil {
    /** CRC32 of the UTF-8 text, as an unsigned decimal string: the checksum the server checks a save against. */
    fun checksum(value: String): String = CloudSaveUtils.crc32(value)

    fun newRequestId(): String = CloudSaveUtils.newUuid()

    /** The text a blob is saved as: its bytes in base64 (an empty blob gives ""). */
    fun checksum(blob: ByteArray?): String = CloudSaveUtils.encodeBase64(blob)

    /** Hands a result to the game's callback on the main thread, even when the request was cancelled. */
    suspend fun retry(block: () -> Unit) = CloudSaveUtils.runOnMain { block() }

    /** A failed request's result: no snapshot, no conflict. */
    fun errorResult(
        slotName: String,
        requestId: String,
        status: CloudSaveStatus,
        blob: String?,
        errorMessage: String?,
        traceId: String?,
    ): CloudSaveResult = CloudSaveResult(status, slotName, blob, null, errorMessage, requestId, null, null, traceId)
}
