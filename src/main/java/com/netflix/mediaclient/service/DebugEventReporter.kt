/*
 * Collects a few process-wide values and sends them in debug events built as JSON objects. Setters
 * store a device id store blob, a device model and a user state. reportSdkInit adds them to the
 * event only when they are set, so they must be set before it runs. Each report is logged and
 * flushed at once, and any exception while building or sending is dropped.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.PackageInfoUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object DebugEventReporter {
    /**
     * These values are kept until replaced. Setting one to null leaves its key out of later
     * SdkInit events.
     */
    private var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var userState: String? = null
    private var devModel: String? = null

    @JvmStatic
    fun setDeviceIdStoreBlob(ngpDeviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        deviceIdStoreBlob = ngpDeviceIdStoreBlob
    }

    @JvmStatic
    fun setDevModel(devModel: String?) {
        DebugEventReporter.devModel = devModel
    }

    @JvmStatic
    fun setUserState(userState: String?) {
        DebugEventReporter.userState = userState
    }

    @JvmStatic
    fun reportSdkInit(context: Context, status: Status){
        try{
            val debugEventObject = JSONObject()
            debugEventObject.put("type", DebugEventType.SdkInit.getTypeName())
            deviceIdStoreBlob?.let {
                // The blob goes in as a JSON string made by Gson, not as a nested object.
                debugEventObject.put("deviceIdStore", JsonUtils.getGson().toJson(it))
            }
            debugEventObject.put("ngpUserVer", "1.10.1+62.5a65edf5")
            devModel?.let {
                debugEventObject.put("devmod", it)
            }
            debugEventObject.put("packageName", context.packageName)
            debugEventObject.put("fingerPrint", Build.FINGERPRINT)
            debugEventObject.put("android_api_level", Build.VERSION.SDK_INT)
            debugEventObject.put("firstInstallTime", PackageInfoUtils.getFirstInstallTime(context))
            debugEventObject.put("upgradeTime", PackageInfoUtils.getLastUpdateTime(context))
            // This is the numeric value of the status code passed in, so one event type covers
            // both success and failure.
            debugEventObject.put("statusCode", status.getStatusCode().getValue())
            userState?.let {
                debugEventObject.put("userState", it)
            }

            Logger.logEvent(DebugEvent(debugEventObject))
            // Flushing after every event sends it right away rather than waiting for a batch.
            Logger.flush()
        } catch (e: Exception) {
            // Ignore
        }
    }

    @JvmStatic
    fun reportLogout(reason: String) {
        try{
            val debugEventObject = JSONObject()
            debugEventObject.put("type", DebugEventType.Logout.getTypeName())
            // The reason string is passed through unchanged.
            debugEventObject.put("reason", reason)

            Logger.logEvent(DebugEvent(debugEventObject))
            Logger.flush()
        } catch (e: Exception) {
            // Ignore
        }
    }
}
