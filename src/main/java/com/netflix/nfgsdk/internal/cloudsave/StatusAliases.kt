package com.netflix.nfgsdk.internal.cloudsave

/** The request status under the names the operations use. */
typealias ResolutionStatus = CloudSaveStatus

typealias OperationStatus = CloudSaveStatus

typealias SyncState = CloudSaveStatus

typealias SyncStatus = CloudSaveStatus
