package com.netflix.nfgsdk.internal.cloudsave.common

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse

/** Builds the result of a slot mutation the server did not carry out. */
object MutateSlotResponseFactory {
    fun errorResponse(
        slotId: String,
        requestUuid: String,
        status: CloudSaveStatus,
        snapshotId: String?,
        errorDescription: String?,
        traceId: String?,
    ): MutateSlotResponse = MutateSlotResponse(status, slotId, snapshotId, null, errorDescription, requestUuid, null, null, traceId)
}
