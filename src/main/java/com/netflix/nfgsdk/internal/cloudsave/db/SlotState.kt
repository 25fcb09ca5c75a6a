package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The state of a slot row is stored as the ordinal of a [SyncStatus]; callers name it SlotState.
 */
internal typealias SlotState = SyncStatus
