package com.netflix.nfgsdk.internal.cloudsave.db

/** The slot DAO under the names the operations take it by. */
internal typealias OfflineCache = SlotDao

/** A slot's local and remote rows under the names the operations use. */
internal typealias SlotEntity = SlotTuple

internal typealias SlotQueryResult = SlotTuple

internal typealias SlotPair = SlotTuple

/** A row's state under the name the save operation uses. */
internal typealias SyncState = SyncStatus

/** A local row whose content is null: a delete waiting for upload. */
internal fun Slot.isDeleted(): Boolean = isPendingUpload

internal fun Slot.getData(): String? = content

internal fun Slot.getState(): Int = state

internal fun Slot.getDisplayName(): String = slotId

internal fun Slot.getTimestamp(): String? = remoteTimestamp

internal fun Slot.getDeletedFlag(): Boolean = isDeleted()

internal fun Slot.getSnapshotId(): String? = lastSnapshotId

/** The slot store the operations are handed. */
internal typealias SlotDatabase = SlotDao

internal typealias SlotSnapshot = SlotTuple

internal typealias Repository = SlotDao

internal typealias SlotStore = SlotDao

internal typealias SlotMetadata = SlotTuple

internal typealias SlotLocation = SyncStatus
