package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log

/** The shared store's event log: device ID changes and the status lines writers leave there. */
object StoreEvents {
    private const val TAG = "nf_ngp_store_events"

    @JvmStatic
    fun onDeviceIdUpdated() {
        Log.i(TAG, "device ID updated")
    }

    @JvmStatic
    fun logStatus(status: String) {
        Log.i(TAG, status)
    }
}
