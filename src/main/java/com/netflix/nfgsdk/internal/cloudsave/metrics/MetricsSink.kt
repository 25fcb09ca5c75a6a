/*
 * Declares the hooks for cloud-save telemetry. Each request kind has a start hook that takes its
 * inputs and a result hook that adds the Operation and a nullable message. Slot result hooks also
 * carry a nullable success flag and request uuid. logError and logSummary stand apart from the
 * request pairs.
 */
package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.nfgsdk.internal.cloudsave.Operation
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** Receives the start and the end of each cloud-save request, its errors and the stored slots. */
internal interface MetricsSink {
    fun logGetIds(profileGuid: String)
    /**
     * Unlike the slot result hooks, the get-ids result has no success flag or request uuid.
     */
    fun logGetIdsResult(profileGuid: String, operation: Operation, message: String?)
    fun logReadSlot(profileGuid: String, slotId: String)
    /**
     * Only the read result carries content, as raw bytes rather than the base64 string stored in
     * rows.
     */
    fun logReadSlotResult(profileGuid: String, slotId: String, operation: Operation, content: ByteArray?, success: Boolean?, requestUuid: String?, message: String?)
    fun logSaveSlot(profileGuid: String, slotId: String, content: ByteArray?)
    fun logSaveSlotResult(profileGuid: String, slotId: String, operation: Operation, success: Boolean?, requestUuid: String?, message: String?)
    fun logDeleteSlot(profileGuid: String, slotId: String)
    fun logDeleteSlotResult(profileGuid: String, slotId: String, operation: Operation, success: Boolean?, requestUuid: String?, message: String?)
    fun logResolveConflict(profileGuid: String, slotId: String, resolution: ConflictResolution)
    fun logResolveConflictResult(profileGuid: String, slotId: String, operation: Operation, resolution: ConflictResolution, success: Boolean?, requestUuid: String?, message: String?)
    fun logError(operation: Operation, e: Throwable?, message: String?)
    fun logSummary(slots: List<Slot>)
}
