/*
 * Declares the suspending operations on stored cloud-save slots. Each row is keyed by a profile
 * guid and a slot id, and is narrowed further by a state ordinal, a list of states or a request
 * id. States are passed as Ints, matching how rows store the ordinal of a SyncStatus.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The cloud-save slot store; every failure reaches callers as [DatabaseException].
 */
internal interface DatabaseManager {
    suspend fun getSlotIds(profileGuid: String): List<String>

    suspend fun getSlotIds(profileGuid: String, state: Int): List<String>

    suspend fun saveSlot(slot: Slot)

    suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int)

    /**
     * The three deleteSlot overloads differ by whether a state, a request id or neither is passed.
     */
    suspend fun deleteSlot(profileGuid: String, slotId: String, requestId: String)

    suspend fun updateSlot(slot: Slot)

    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun getSlot(profileGuid: String, slotId: String, requestId: String): Slot?

    suspend fun getSlot(profileGuid: String, slotId: String, states: List<Int>): Slot?

    suspend fun deleteSlot(profileGuid: String, slotId: String)

    suspend fun deleteOtherStateSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun printDb(profileGuid: String)

    suspend fun logToCl(profileGuid: String?)

    suspend fun getLocalAndConflictIds(profileGuid: String): List<String>

    suspend fun getProfileGuidsWithPendingUploads(): List<String>

    /**
     * The block runs with this manager as its receiver, so calls inside it go through the same
     * manager, and the block's result is returned.
     */
    suspend fun <T> transaction(block: suspend DatabaseManager.() -> T): T

    /**
     * This is the only member that does not suspend.
     */
    fun clear()
}
