/*
 * Writes a FeatureFlagsBlob through BlobWriter under "featureflagstore", which must match the key
 * FeatureFlagStore reads.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.FeatureFlagsBlob
import com.netflix.nfgsdk.internal.storage.Storage

class FeatureFlagsWriter internal constructor(storage: Storage, blob: FeatureFlagsBlob) :
    BlobWriter<FeatureFlagsBlob?>(storage, blob) {
    override fun getStoreKey(): String {
        return "featureflagstore"
    }
}
