/*
 * Declares the shared store's reads and writes and the blob types they carry. Reads return nothing
 * directly: the answer comes through a callback on the store's executor, which first vets each
 * candidate with isResponseValid and then gets one result through onNgpStoreReadDone.
 */
package com.netflix.nfgsdk.internal.storage

import com.google.gson.Gson

/**
 * The SDK's shared store (SSO token, device id, feature flags, logout), one per AgentRepository.
 * Backed by the content provider stores in storage/cp (NgpSsoStore, NgpDeviceIdStore,
 * FeatureFlagStore, LogoutStore) and their writers; reads answer through a ReadCallback.
 */
interface NgpStoreApi {
    fun readSsoStore(callback: ReadCallback<NgpSsoStoreBlob?>)
    fun writeSsoStore(blob: NgpSsoStoreBlob)
    fun readDeviceIdStore(callback: ReadCallback<NgpDeviceIdStoreBlob?>)
    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob)
    fun readDeviceIdMutex(callback: ReadCallback<Boolean?>)
    fun readFeatureFlagsStore(callback: ReadCallback<FeatureFlagsBlob?>)
    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob)
    fun readLogoutStore(callback: LogoutStoreCallback)
    fun writeLogoutStore(blob: LogoutStoreBlob?)

    /**
     * Each read calls isResponseValid once per provider uri that yields a non-empty value, in uri
     * order, passing null when decoding fails; onNgpStoreReadDone is then called once with the
     * first value it accepted, or with null.
     */
    interface ReadCallback<T> {
        fun isResponseValid(result: T): Boolean
        fun onNgpStoreReadDone(result: T)
    }

    interface LogoutStoreCallback {
        fun onLogoutStoreRead(profileId: String?)
    }

    interface Serializer {
        fun gson(): Gson
    }

    /**
     * writer holds the writing app's package name; NgpStore's logout read skips blobs whose writer
     * equals this app's own.
     */
    open class NgpStoreBlob {
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class NgpSsoStoreBlob : NgpStoreBlob() {
        var ssoToken: String? = null
        /**
         * The token is kept out of toString, so a logged blob does not show it.
         */
        override fun toString() = "NgpSsoStoreBlob(writer=$writer, creationTimeInMs=$creationTimeInMs)"
    }

    class NgpDeviceIdStoreBlob : NgpStoreBlob() {
        var deviceIdToken: String? = null
        override fun toString() = "NgpDeviceIdStoreBlob(writer=$writer, creationTimeInMs=$creationTimeInMs)"
    }

    class ProfileFeatureFlags {
        var profileGuid: String? = null
        var autoHandleToolTipShown: Boolean = false
        override fun toString() = "ProfileFeatureFlags(profileGuid=$profileGuid, autoHandleToolTipShown=$autoHandleToolTipShown)"
    }

    class FeatureFlagsBlob : NgpStoreBlob() {
        var flags: List<ProfileFeatureFlags>? = null
        override fun toString() = "FeatureFlagsBlob(writer=$writer, creationTimeInMs=$creationTimeInMs, flags=$flags)"
    }

    class LogoutStoreBlob : NgpStoreBlob() {
        var sharedSignOutTime: Long = 0
        var accountGuid: String? = null
        override fun toString() = "LogoutStoreBlob(writer=$writer, sharedSignOutTime=$sharedSignOutTime)"
    }

    /** [create] (in NgpStore.kt) makes the store over storage/cp. */
    companion object
}
