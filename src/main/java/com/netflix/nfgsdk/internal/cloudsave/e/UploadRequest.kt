package com.netflix.nfgsdk.internal.cloudsave.e

/** The save-slot request and its result under the names the slot syncer imports. */
internal typealias UploadRequest = com.netflix.nfgsdk.internal.cloudsave.remote.MetricsMutation

internal typealias UploadResponse = com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult
