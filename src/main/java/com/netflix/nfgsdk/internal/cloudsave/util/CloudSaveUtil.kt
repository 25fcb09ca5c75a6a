package com.netflix.nfgsdk.internal.cloudsave.util

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult
import java.util.zip.CRC32

/** Helpers of the remote slot requests. */
internal object CloudSaveUtil {
    /** CRC32 of the UTF-8 text, as an unsigned decimal string: the checksum the server checks a save against. */
    fun checksum(value: String): String = CRC32().apply { update(value.toByteArray()) }.value.toString()

    fun newRequestId(): String = RequestIds.newRequestId()

    /** The text a blob is saved as: its bytes in base64 (an empty blob gives ""). */
    fun checksum(blob: ByteArray?): String = blob?.let { java.util.Base64.getEncoder().encodeToString(it) } ?: ""

    /** Hands a result to the game's callback on the main thread, even when the request was cancelled. */
    suspend fun retry(block: () -> Unit) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { block() }
        }
    }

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
