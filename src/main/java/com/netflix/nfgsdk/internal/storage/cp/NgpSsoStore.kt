/*
 * Reads the entry under "ngpssostore", the key shared with NgpSsoStoreWriter. decode parses the
 * stored JSON into an NgpSsoStoreBlob through the serializer's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.JsonStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.Serializer
import com.netflix.nfgsdk.internal.storage.Storage

class NgpSsoStore internal constructor(storage: Storage, serializer: Serializer) :
    JsonStore(storage, serializer) {
    override fun getStoreKey(): String {
        return "ngpssostore"
    }

    public override fun decode(data: String): Any {
        return serializer().gson().fromJson(data, NgpSsoStoreBlob::class.java)
    }
}
