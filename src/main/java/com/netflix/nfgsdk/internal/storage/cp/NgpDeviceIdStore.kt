/*
 * Reads the entry under "ngpdeviceidstore", the key NgpDeviceIdStoreWriter writes. decode turns
 * its JSON into an NgpDeviceIdStoreBlob with the serializer's Gson. The Storage parameter here is
 * named context.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.JsonStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpDeviceIdStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.Serializer
import com.netflix.nfgsdk.internal.storage.Storage

class NgpDeviceIdStore internal constructor(context: Storage, serializer: Serializer) :
    JsonStore(context, serializer) {
    override fun getStoreKey(): String {
        return "ngpdeviceidstore"
    }

    public override fun decode(data: String): Any {
        return serializer().gson().fromJson(data, NgpDeviceIdStoreBlob::class.java)
    }
}
