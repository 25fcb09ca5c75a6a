/*
 * Reads feature flags stored under "featureflagstore", the same key FeatureFlagsWriter writes.
 * decode parses the stored JSON into a FeatureFlagsBlob with the serializer's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.JsonStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.FeatureFlagsBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.Serializer
import com.netflix.nfgsdk.internal.storage.Storage

class FeatureFlagStore internal constructor(storage: Storage, serializer: Serializer) :
    JsonStore(storage, serializer) {
    override fun getStoreKey(): String {
        return "featureflagstore"
    }

    public override fun decode(data: String): Any {
        return serializer().gson().fromJson(data, FeatureFlagsBlob::class.java)
    }
}
