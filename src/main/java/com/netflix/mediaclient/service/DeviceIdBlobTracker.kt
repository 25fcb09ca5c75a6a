package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** The device ID blob read from the shared store, as DeviceAuthAgent hands it on: DebugEventReporter keeps it for the start's debug event. */
object DeviceIdBlobTracker {
    @JvmStatic
    fun track(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) = DebugEventReporter.setDeviceIdStoreBlob(blob)
}
