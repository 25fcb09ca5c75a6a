package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.JsonStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.Serializer
import com.netflix.nfgsdk.internal.storage.Storage

class DeviceIdMutexStore internal constructor(storage: Storage, serializer: Serializer) :
    JsonStore(storage, serializer) {
    override fun getStoreKey(): String {
        return "deviceidmutex"
    }

    /**
     * No JSON parsing here: any non-empty response, whatever its content, yields true, so callers
     * get a Boolean rather than a blob.
     */
    public override fun decode(data: String): Any {
        Log.i("nf_read_deviceid_mutex", "DeviceID mutex response was $data")
        return data.isNotEmpty()    // is data is empty its false, if data is something then its true.
    }
}
