package com.netflix.nfgsdk.internal.cloudsave.queue.db

/**
 * Contains the key fields that identify a Cloud Save request.
 *
 * @property [profileGuid] Netflix profile identifier.
 * @property [slotId] Netflix slot identifier.
 * @property [requestUuid] A unique request identifier.
 * @property [type] Cloud save request type.
 */
data class RequestEntryKeyFields(
    val profileGuid: String,
    val slotId: String,
    val requestUuid: String,
    val type: Int
)
