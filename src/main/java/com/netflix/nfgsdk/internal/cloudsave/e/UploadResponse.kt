package com.netflix.nfgsdk.internal.cloudsave.e

/** The save-slot request's result under the name the slot syncer imports. */
internal typealias UploadResponse = com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult
