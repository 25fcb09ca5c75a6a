/*
 * Writes a non-null NgpSsoStoreBlob through BlobWriter under "ngpssostore", which is the key
 * NgpSsoStore reads.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob
import com.netflix.nfgsdk.internal.storage.Storage

class NgpSsoStoreWriter internal constructor(storage: Storage, blob: NgpSsoStoreBlob) :
    BlobWriter<NgpSsoStoreBlob?>(storage, blob) {
    override fun getStoreKey(): String {
        return "ngpssostore"
    }
}
