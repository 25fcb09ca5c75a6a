/*
 * Holds the outcome of one slot mutation: its status, slot and request ids, and optional snapshot,
 * payload, error, timestamp, conflict and trace details.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus

data class MutateSlotResponse(

    val responseStatus: CloudSaveStatus,

    val slotId: String,

    val currentSnapshotId: String?,

    val base64String: String?,

    val errorDescription: String?,

    val requestUuid: String,

    val remoteTimestamp: String?,

    val isMultiDeviceConflict: Boolean?,

    val traceId: String?
)
