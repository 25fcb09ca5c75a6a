package com.netflix.nfgsdk.internal.cloudsave.operation

/** The slot syncer, the base of the slot operations, under the name the save operation extends. */
internal typealias OperationSaveSlot<T> = com.netflix.nfgsdk.internal.cloudsave.c.SlotSyncer<T>
