/*
 * Reads and writes cross-app storage blobs through NgpStoreApi: device ID token, SSO token,
 * feature flags, logout record and a device-ID mutex. Each write builds a blob, stamps it with the
 * current clock time and the calling app's package name, and hands it to the store. Each read
 * wraps the caller's callback in a private ReadCallback adapter. The adapter's isResponseValid
 * decides what counts as a usable blob, and its onNgpStoreReadDone forwards the result unchanged.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.SdkPlatformConfig
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.jvm.JvmStatic

/**
 * Utils for reading/writing to cross-app storage
 */
object DeviceIdStore {

    @JvmStatic
    fun readSso(tag: String, ngpStore: NgpStoreApi, callback: SsoCallback) {
        // The start time is taken before the read is issued, so SsoReader can log elapsed time as
        // readTime minus startTime.
        val startTime = Clock.currentTimeMillis()

        ngpStore.readSsoStore(
            SsoReader(
                startTime,
                tag,
                callback,
            ),
        )
    }

    @JvmStatic
    fun writeDeviceIdToken(applicationContext: Context, ngpStore: NgpStoreApi, deviceIdToken: String) {
        val blob = NgpStoreApi.NgpDeviceIdStoreBlob().apply {
            this.deviceIdToken = deviceIdToken
            creationTimeInMs = Clock.currentTimeMillis()
            // The package name of the writing app is stored alongside the token and creation time.
            writer = applicationContext.packageName
        }
        ngpStore.writeDeviceIdStore(blob)
    }

    @JvmStatic
    fun readDeviceId(ngpStore: NgpStoreApi, callback: DeviceIdCallback) {
        ngpStore.readDeviceIdStore(DeviceIdReader(callback))
    }

    /**
     * The caller gets the inverted mutex value through BooleanCallback, not the raw stored
     * Boolean.
     */
    fun readDeviceIdMutex(ngpStore: NgpStoreApi, callback: (mutex: Boolean) -> Unit) {
        ngpStore.readDeviceIdMutex(BooleanCallback(callback))
    }

    private class SsoReader(
        private val startTime: Long,
        private val tag: String,
        private val callback: SsoCallback,
    ) : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob?> {
        override fun isResponseValid(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
            // A null blob gives a null token through the safe call, so the check covers both a
            // missing blob and an empty token.
            return StringUtils.isNotEmpty(ngpStoreBlob?.ssoToken)
        }

        override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?) {
            val readTime = Clock.now()
            Log.d(
                "nf_sharedStorageUtils",
                "%s ngp_store read done. Took: %d, data: %s",
                tag,
                readTime - startTime,
                ngpStoreBlob,
            )
            // The blob is passed on as received and may be null.
            callback.onSso(ngpStoreBlob)
        }
    }

    @JvmStatic
    fun writeSsoToken(ngpStore: NgpStoreApi, applicationContext: Context, ssoToken: String?) {
        // When SSO storage is disabled, nothing is written and only a debug line is logged.
        if (SdkPlatformConfig.isSsoStorageDisabled()) {
            Log.d("nf_sharedStorageUtils", "SSO sharing is disabled, not saving SSO token.")
        } else {
            val blob = NgpStoreApi.NgpSsoStoreBlob().apply {
                creationTimeInMs = Clock.currentTimeMillis()
                // ssoToken is nullable and is stored without a check, so a null token can be
                // written.
                this.ssoToken = ssoToken
                writer = applicationContext.packageName
            }
            ngpStore.writeSsoStore(blob)
        }
    }

    @JvmStatic
    fun writeFeatureFlags(
        ngpStore: NgpStoreApi,
        applicationContext: Context,
        flags: List<NgpStoreApi.ProfileFeatureFlags>,
    ) {
        val blob = NgpStoreApi.FeatureFlagsBlob().apply {
            creationTimeInMs = Clock.currentTimeMillis()
            this.flags = flags
            writer = applicationContext.packageName
        }
        ngpStore.writeFeatureFlagsStore(blob)
    }

    @JvmStatic
    fun readFeatureFlags(ngpStore: NgpStoreApi, callback: FlagsCallback) {
        ngpStore.readFeatureFlagsStore(FlagsReader(callback))
    }

    @JvmStatic
    fun writeLogout(ngpStore: NgpStoreApi, applicationContext: Context, accountGuid: String) {
        val blob = NgpStoreApi.LogoutStoreBlob().apply {
            sharedSignOutTime = Clock.currentTimeMillis()
            // Both timestamps come from one clock reading, so they are always equal.
            creationTimeInMs = sharedSignOutTime
            writer = applicationContext.packageName
            this.accountGuid = accountGuid
        }
        ngpStore.writeLogoutStore(blob)
    }

    private class FlagsReader(
        private val callback: FlagsCallback,
    ) : NgpStoreApi.ReadCallback<NgpStoreApi.FeatureFlagsBlob?> {
        override fun onNgpStoreReadDone(flagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
            callback.onFlags(flagsBlob)
        }

        override fun isResponseValid(flagsBlob: NgpStoreApi.FeatureFlagsBlob?): Boolean {
            // Any non-null flags list counts as valid, including an empty one.
            return flagsBlob?.flags != null
        }
    }

    private class DeviceIdReader(
        private val callback: DeviceIdCallback,
    ) : NgpStoreApi.ReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob?> {
        override fun onNgpStoreReadDone(deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
            callback.onDeviceId(deviceIdBlob)
        }

        override fun isResponseValid(deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
            // Valid only when the blob exists and its deviceIdToken is non-empty.
            return StringUtils.isNotEmpty(deviceIdBlob?.deviceIdToken)
        }
    }

    private class BooleanCallback(private val callback: (Boolean) -> Unit) : NgpStoreApi.ReadCallback<Boolean?> {
        // A missing or false mutex value is reported as true
        override fun onNgpStoreReadDone(result: Boolean?) {
            callback(result != true)
        }

        /**
         * Only an exact true is a valid response; null and false are not.
         */
        override fun isResponseValid(result: Boolean?): Boolean = result == true
    }

    /**
     * The callback receives the raw device ID blob, which may be null.
     */
    interface DeviceIdCallback {
        fun onDeviceId(deviceId: NgpStoreApi.NgpDeviceIdStoreBlob?)
    }

    /**
     * The callback receives the SSO blob, which may be null.
     */
    interface SsoCallback {
        fun onSso(accountTokens: NgpStoreApi.NgpSsoStoreBlob?)
    }

    /**
     * The callback receives the feature flags blob, which may be null.
     */
    interface FlagsCallback {
        fun onFlags(flags: NgpStoreApi.FeatureFlagsBlob?)
    }
}
