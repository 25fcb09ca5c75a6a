/*
 * Writes a LogoutStoreBlob under "logoutstore" through BlobWriter. The blob may be null, which
 * Gson serializes as JSON null.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob
import com.netflix.nfgsdk.internal.storage.Storage

class LogoutStoreWriter internal constructor(storage: Storage, blob: LogoutStoreBlob?) :
    BlobWriter<LogoutStoreBlob?>(storage, blob) {
    override fun getStoreKey(): String {
        return "logoutstore"
    }
}
