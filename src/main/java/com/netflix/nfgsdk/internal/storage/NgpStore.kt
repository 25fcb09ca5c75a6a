package com.netflix.nfgsdk.internal.storage

import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdMutexStore
import com.netflix.nfgsdk.internal.storage.cp.FeatureFlagStore
import com.netflix.nfgsdk.internal.storage.cp.FeatureFlagsWriter
import com.netflix.nfgsdk.internal.storage.cp.LogoutStore
import com.netflix.nfgsdk.internal.storage.cp.LogoutStoreWriter
import com.netflix.nfgsdk.internal.storage.cp.NgpDeviceIdStore
import com.netflix.nfgsdk.internal.storage.cp.NgpDeviceIdStoreWriter
import com.netflix.nfgsdk.internal.storage.cp.NgpSsoStore
import com.netflix.nfgsdk.internal.storage.cp.NgpSsoStoreWriter
import java.util.concurrent.Executors

/**
 * [NgpStoreApi] over the content provider stores: each read goes through its JsonStore, each write
 * through a new BlobWriter for the blob.
 */
internal class NgpStore(private val storage: Storage) : StorageDiff(storage), NgpStoreApi {
    private val serializer = storage.serializer()
    private val ssoStore = NgpSsoStore(storage, serializer)
    private val deviceIdStore = NgpDeviceIdStore(storage, serializer)
    private val mutexStore = DeviceIdMutexStore(storage, serializer)
    private val featureFlagStore = FeatureFlagStore(storage, serializer)
    private val logoutStore = LogoutStore(storage, serializer)

    override fun metric(): String = "nf_ngpStore"

    override fun readSsoStore(callback: NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob?>) = ssoStore.read(callback)

    override fun writeSsoStore(blob: NgpStoreApi.NgpSsoStoreBlob) = NgpSsoStoreWriter(storage, blob).write()

    override fun readDeviceIdStore(callback: NgpStoreApi.ReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob?>) =
        deviceIdStore.read(callback)

    override fun writeDeviceIdStore(blob: NgpStoreApi.NgpDeviceIdStoreBlob) = NgpDeviceIdStoreWriter(storage, blob).write()

    override fun readDeviceIdMutex(callback: NgpStoreApi.ReadCallback<Boolean?>) = mutexStore.read(callback)

    override fun readFeatureFlagsStore(callback: NgpStoreApi.ReadCallback<NgpStoreApi.FeatureFlagsBlob?>) =
        featureFlagStore.read(callback)

    override fun writeFeatureFlagsStore(blob: NgpStoreApi.FeatureFlagsBlob) = FeatureFlagsWriter(storage, blob).write()

    /**
     * Answers the account guid of the first valid logout blob another app wrote, or null when none was written.
     * This app's own blob is passed over: writing it, this app signed itself out already.
     */
    override fun readLogoutStore(callback: NgpStoreApi.LogoutStoreCallback) =
        logoutStore.read(object : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob?> {
            override fun isResponseValid(result: NgpStoreApi.LogoutStoreBlob?) = result?.accountGuid != null && result.writer != packageName

            override fun onNgpStoreReadDone(result: NgpStoreApi.LogoutStoreBlob?) {
                Log.d(metric(), "logout store read in " + packageName + ": " + result)
                callback.onLogoutStoreRead(result?.accountGuid)
            }
        })

    override fun writeLogoutStore(blob: NgpStoreApi.LogoutStoreBlob?) = LogoutStoreWriter(storage, blob).write()
}

/**
 * One store per repository; all provider reads and writes run on its single thread and blobs go
 * through the client context's Gson.
 */
fun NgpStoreApi.Companion.create(clientContext: PlatformClientContext, agentRepository: AgentRepository): NgpStoreApi {
    val serializer = object : NgpStoreApi.Serializer {
        override fun gson(): Gson = clientContext.gson
    }
    return NgpStore(Storage(clientContext, Executors.newSingleThreadExecutor(), serializer))
}
