package com.netflix.nfgsdk.internal.cloudsave.client

import com.netflix.games.internal.TimeUtils
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.util.RequestIds

/** The operation manager under the name the request queue calls it by. */
internal typealias BlobClient = com.netflix.nfgsdk.internal.cloudsave.operations.CloudSaveOperationManager

/** Turns a queued request into the slot row its operation works on. */
internal object KeyUtils {
    /** The in-flight row of request [requestId] for [slotId], made at [timestamp], with [content] (null for a delete). */
    fun createSlot(profileGuid: String, slotId: String, requestId: String, timestamp: Long, content: String?): Slot =
        Slot(profileGuid, slotId, content, SyncStatus.LOCAL_IN_FLIGHT.ordinal, null, requestId, TimeUtils.formatTimestamp(timestamp))

    /** A request that carries no value (a read, a resolution) runs under a new request id. */
    fun defaultValue(): String = RequestIds.newRequestId()
}
