package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton. It keeps one RegisteredGuestAccountData in memory and mirrors it as JSON
 * under a single preferences key.
 */
class RegisteredGuestAccountDataManager {

    companion object {
        @Volatile
        private var instance: RegisteredGuestAccountDataManager? = null

        fun getInstance(): RegisteredGuestAccountDataManager {
            // Double-checked locking. The volatile read lets the fast path skip the lock, and the
            // second check inside synchronized stops two threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: RegisteredGuestAccountDataManager().also { instance = it }
            }
        }
    }

    private val tag = "nf_registeredGuestAccountDataManager"
    private val prefsKey = "useragent_registered_guest_account_data"
    private val registrationKey = "isInRegistrationProcess"
    private val registrationDefault = false

    private var cachedData: RegisteredGuestAccountData? = null

    /**
     * Gets the current registered guest account data.
     *
     * @return The stored data or null if no data exists
     */
    fun getData(): RegisteredGuestAccountData? {
        return cachedData
    }

    /**
     * Stores the provided data to preferences.
     *
     * @param context The context to access SharedPreferences
     * @param account The data to store
     * @return true if data was successfully stored, false otherwise
     */
    private fun storeData(context: Context, account: RegisteredGuestAccountData): Boolean {
        return try {
            cachedData = account

            // The stored value looks like {"isInRegistrationProcess":true}.
            val json = JSONObject().apply {
                put(registrationKey, account.isInRegistrationProcess)
            }

            PreferenceUtils.putString(context, prefsKey, json.toString())
            Log.d(tag, "Registered Guest account data stored successfully $cachedData")
            true
        } catch (e: JSONException) {
            Log.d(tag, "Failed to store guest account data", e)
            false
        }
    }

    /**
     * Loads data from preferences.
     *
     * @param context The context to access SharedPreferences
     * @return The loaded data or null if no data exists or parsing fails
     */
    private fun loadData(context: Context): RegisteredGuestAccountData? {
        val registeredGuestAccountDataJson = PreferenceUtils.getString(context, prefsKey, null)
        // A missing or empty preference yields null without parsing. initialize then sets the
        // cache to null.
        if (StringUtils.isEmpty(registeredGuestAccountDataJson)) {
            Log.d(tag, "No registeredGuestAccountDataJson found in preferences")
            return null
        }

        return try {
            val json = JSONObject(registeredGuestAccountDataJson)
            // If the key is missing, the value falls back to false.
            val isInRegistrationProcess = json.optBoolean(
                registrationKey,
                registrationDefault
            )

            val data = RegisteredGuestAccountData(
                isInRegistrationProcess = isInRegistrationProcess
            )

            cachedData = data
            Log.d(tag, "Loaded registered guest account data from preferences: $data")
            cachedData
        } catch (e: JSONException) {
            Log.d(
                tag,
                "Failed to parse registered guest account data from preferences",
                e
            )
            null
        }
    }

    /**
     * Initializes the registered guest account data from preferences.
     *
     * @param context The context to access SharedPreferences
     */
    fun initialize(context: Context) {
        val loadedData = loadData(context)

        if (loadedData != null) {
            Log.d(
                tag,
                "Initialized registered guest account data from preferences: $loadedData"
            )
        } else {
            Log.d(tag, "No registered guest account data to initialize")
        }

        // The cache is always replaced with the load result, so absent or unparsable preferences
        // drop any earlier in-memory value.
        cachedData = loadedData
    }

    /**
     * Updates only the registration process status in the cache and persistence.
     * If cached data is available, updates it with the new registration status.
     * If no cached data is available, only creates new data if isInRegistrationProcess = true.
     * Otherwise, ignores the request.
     *
     * @param context The context to access SharedPreferences
     * @param isInRegistrationProcess The new registration process status
     */
    fun update(
        context: Context,
        isInRegistrationProcess: Boolean,
    ) {
        val currentData = cachedData

        // With nothing cached, only a true status creates and persists an entry. update(false) on
        // empty state writes nothing.
        if (currentData == null && isInRegistrationProcess) {
            val newData = RegisteredGuestAccountData(
                isInRegistrationProcess = true
            )
            cachedData = newData
            storeData(context, newData)
            Log.d(
                tag,
                "Created new registered guest account data with registration process state: true")
            return
        }

        if (currentData != null) {
            // The existing data is copied and rewritten to preferences even when the status has
            // not changed.
            val newData = currentData.copy(isInRegistrationProcess = isInRegistrationProcess)
            storeData(context, newData)
            Log.d(tag, "Updated registered guest account data with registration process state: $isInRegistrationProcess")
            return
        }

        Log.d(tag, "ignoring the request to store registered guest account data : isInRegistrationProcess")
    }

    /**
     * Clears registered guest account data.
     *
     * @param context The context to access SharedPreferences
     */
    fun clear(context: Context) {
        // Clears both the cache and the stored key. getData returns null until update(true) runs
        // or initialize finds stored data.
        cachedData = null
        PreferenceUtils.remove(context, prefsKey)
        Log.d(tag, "Registered Guest account data cleared from preferences")
    }

    fun reset(context: Context) = clear(context)
}
