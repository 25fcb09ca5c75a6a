package com.netflix.nfgsdk.internal.cloudsave

/** The blob store API's implementation, as the headless commands name it. */
internal typealias BlobStoreApiImpl = BlobStoreClientImpl
