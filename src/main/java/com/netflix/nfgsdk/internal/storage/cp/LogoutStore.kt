/*
 * Reads the entry stored under "logoutstore", the key shared with LogoutStoreWriter. decode parses
 * its JSON into a LogoutStoreBlob using the serializer's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.JsonStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.Serializer
import com.netflix.nfgsdk.internal.storage.Storage

class LogoutStore internal constructor(storage: Storage, serializer: Serializer) :
    JsonStore(storage, serializer) {
    override fun getStoreKey(): String {
        return "logoutstore"
    }

    public override fun decode(data: String): Any {
        return serializer().gson().fromJson(data, LogoutStoreBlob::class.java)
    }
}
