package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Keeps the last device ID blob read from the shared store (who wrote it, when), for the logs. */
object DeviceIdBlobTracker {
    @Volatile
    var lastBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
        private set

    @JvmStatic
    fun track(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        lastBlob = blob
        Log.d("nf_deviceIdBlob", "device ID blob read: $blob")
    }
}
