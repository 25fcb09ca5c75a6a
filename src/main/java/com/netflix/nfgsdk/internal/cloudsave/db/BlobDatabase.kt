/*
 * A SlotDao that forwards every call to the DAO of the DatabaseManagerImpl it wraps, so operations
 * hold one object while the manager owns the open database. BlobDatabaseImpl builds that manager
 * from the context and the metrics' logSummary, which receives the stored-slot summary. flush
 * empties the tables through the same manager.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics

/**
 * The blob store's slot rows: the cloud-save database that [DatabaseManagerImpl] opens (its key,
 * its file), read and written by the operations through the slot DAO.
 */
internal class BlobDatabase(private val manager: DatabaseManagerImpl) : SlotDao {
    /**
     * Every method calls manager.slotDao() afresh instead of caching it, so each call reaches
     * whatever DAO the manager returns at that moment. upsert is both the insert and the update
     * path used by SlotSync.
     */
    override suspend fun upsert(slot: Slot) = manager.slotDao().upsert(slot)
    override suspend fun getSlotIds(profileGuid: String) = manager.slotDao().getSlotIds(profileGuid)
    override suspend fun getSlotIdsByState(profileGuid: String, state: Int) = manager.slotDao().getSlotIdsByState(profileGuid, state)
    /**
     * state is a SyncStatus ordinal; SlotSync passes REMOTE.ordinal or CONFLICT.ordinal here.
     */
    override suspend fun getSlot(profileGuid: String, slotId: String, state: Int) = manager.slotDao().getSlot(profileGuid, slotId, state)
    /**
     * SlotSync passes SyncStatus.pendingOrdinals here to find a pending row when the slot has no
     * CONFLICT row.
     */
    override suspend fun getSlotInStates(profileGuid: String, slotId: String, states: List<Int>) = manager.slotDao().getSlotInStates(profileGuid, slotId, states)
    override suspend fun getSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String) = manager.slotDao().getSlotByRequestUuid(profileGuid, slotId, requestUuid)
    /**
     * The syncer asks for the REMOTE row's snapshot id, which a save sends so the server can
     * detect a conflict.
     */
    override suspend fun getLastSnapshotId(profileGuid: String, slotId: String, state: Int) = manager.slotDao().getLastSnapshotId(profileGuid, slotId, state)
    override suspend fun getSlotsByProfile(profileGuid: String) = manager.slotDao().getSlotsByProfile(profileGuid)
    override suspend fun getAllSlots() = manager.slotDao().getAllSlots()
    override suspend fun getProfileGuids(state: Int?) = manager.slotDao().getProfileGuids(state)
    override suspend fun deleteSlot(profileGuid: String, slotId: String) = manager.slotDao().deleteSlot(profileGuid, slotId)
    override suspend fun deleteSlotInState(profileGuid: String, slotId: String, state: Int) = manager.slotDao().deleteSlotInState(profileGuid, slotId, state)
    override suspend fun deleteSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String) = manager.slotDao().deleteSlotByRequestUuid(profileGuid, slotId, requestUuid)
    /**
     * SlotSync's updateSyncStatus uses this to keep only the row in state and drop the slot's rows
     * in all other states.
     */
    override suspend fun deleteSlotNotInState(profileGuid: String, slotId: String, state: Int) = manager.slotDao().deleteSlotNotInState(profileGuid, slotId, state)

    /** Empties every table (blocks until done). */
    fun flush() = manager.clear()
}

/** The blob store's database, its stored slots logged through [metrics]. */
internal fun BlobDatabaseImpl(context: Context, metrics: CloudSaveMetrics): BlobDatabase =
    BlobDatabase(DatabaseManagerImpl(context, metrics::logSummary))

