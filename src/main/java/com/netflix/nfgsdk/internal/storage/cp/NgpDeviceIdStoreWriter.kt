/*
 * Writes an NgpDeviceIdStoreBlob under "ngpdeviceidstore" through BlobWriter. The constructor
 * requires a non-null blob, although the base type allows null.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpDeviceIdStoreBlob
import com.netflix.nfgsdk.internal.storage.Storage

class NgpDeviceIdStoreWriter internal constructor(storage: Storage, blob: NgpDeviceIdStoreBlob) :
    BlobWriter<NgpDeviceIdStoreBlob?>(storage, blob) {
    override fun getStoreKey(): String {
        return "ngpdeviceidstore"
    }
}
