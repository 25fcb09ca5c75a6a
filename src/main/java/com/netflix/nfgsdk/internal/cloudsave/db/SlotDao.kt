/*
 * Declares the queries on slot_table. Rows are read, listed or deleted by profile guid and slot
 * id, and narrowed by a state ordinal, a list of states or a request uuid; upsert is the only
 * write.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao

/**
 * Data access for slot_table; [SlotDaoImpl] is its Room implementation.
 */
@Dao
internal interface SlotDao {
    suspend fun upsert(slot: Slot)

    suspend fun getSlotIds(profileGuid: String): List<String>

    suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String>

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun getSlotInStates(profileGuid: String, slotId: String, states: List<Int>): Slot?

    suspend fun getSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String): Slot?

    suspend fun getLastSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    suspend fun getSlotsByProfile(profileGuid: String): List<Slot>

    suspend fun getAllSlots(): List<Slot>

    /**
     * The state is nullable, and OperationUtils passes null to get the guids of every profile with
     * stored rows.
     */
    suspend fun getProfileGuids(state: Int?): List<String>

    suspend fun deleteSlot(profileGuid: String, slotId: String)

    suspend fun deleteSlotInState(profileGuid: String, slotId: String, state: Int)

    suspend fun deleteSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String)

    /**
     * Named by the state it keeps: the delete helpers call it to drop the slot's rows in every
     * state except the one given.
     */
    suspend fun deleteSlotNotInState(profileGuid: String, slotId: String, state: Int)
}
