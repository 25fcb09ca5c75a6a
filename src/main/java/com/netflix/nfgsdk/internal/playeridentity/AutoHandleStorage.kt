/*
 * Keeps the handles already served, in memory and mirrored as one JSON string in shared
 * preferences. The constructor loads the stored list once; store appends a non-blank handle and
 * rewrites the whole JSON each time, and clear empties both copies. If the stored JSON cannot be
 * parsed, the list stays empty and an identity error event with the session id is logged instead
 * of throwing.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.session.GameSessionAgent as SessionProvider

internal class AutoHandleStorage(
    private val context: Context,
    private val valid: SessionProvider
) {

    /**
     * Stays empty when nothing is stored or the stored value fails to parse.
     */
    private var handles: ArrayList<String> = arrayListOf()

    init {
        // Restore previously served handles persisted as a JSON list
        PreferenceUtils.getStringPref(context, PREFS_HANDLES_KEY, null)?.let { handlesJson ->
            try {
                handles = JsonUtils.getGson()
                    .fromJson(handlesJson, HandleListToken().type)
            } catch (t: Exception) {
                Log.e(TAG, "error restoring stored handles", t)
                val errorEvent = ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        "error restoring stored handles",
                        StatusCode.OK.getValue().toString(),
                        false,
                        t.stackTraceToString(),
                        null
                    ),
                    valid.getSessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
                Logger.logEvent(errorEvent)
            }
        }
    }

    /**
     * Builds a new array on each call, so changing it leaves the stored list untouched.
     */
    fun handlesArray() = handles.toTypedArray()

    fun store(handle: String) {
        // Empty or whitespace-only handles are ignored and nothing is written.
        if (handle.isBlank()) return

        // There is no duplicate check, so storing the same handle twice keeps both copies in the
        // list and in the JSON.
        handles.add(handle)

        JsonUtils.getGson()
            .toJson(handles)
            .let { handlesJson ->
                PreferenceUtils.putStringPref(context, PREFS_HANDLES_KEY, handlesJson)
                Log.d(TAG, "stored to pref: $handlesJson")
            }
    }

    /**
     * Empties both the in-memory list and the persisted value.
     */
    // The auto-handle agent keeps the served handles under these names.
    fun saveAutoGenHandle(handle: String) = store(handle)

    fun autoGenHandles(): Array<String> = handlesArray()

    fun clear() {
        // Both copies are cleared, so the next store starts a new list with just that handle.
        handles.clear()
        PreferenceUtils.putStringPref(context, PREFS_HANDLES_KEY, null)
    }

    companion object {
        private const val TAG = "nf_identity_autoHandle_storage"
        private const val PREFS_HANDLES_KEY = "autoHandlesServed"
    }

    // Carries the generic list type for Gson deserialization
    private class HandleListToken : TypeToken<ArrayList<String>>()
}
