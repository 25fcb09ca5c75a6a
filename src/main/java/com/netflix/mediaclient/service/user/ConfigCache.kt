/*
 * Serves three server configurations (login, registration and account upgrade) to callers through
 * callbacks. A stored copy younger than cacheTtlMs answers the caller at once; otherwise the
 * caller is queued until a network request finishes. Each get method starts at most one request
 * per kind, using that kind's pending-request field as the guard, and every queued callback of
 * that kind is drained and notified together on MainHandler.handler. On success the response is
 * turned into Gson JSON and stored with a timestamp: in preferences for login and account upgrade,
 * and in a memory field for registration. On failure any stored copy, even an expired one, is
 * reported as success before an error is reported.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.requests.AccountUpgradeConfigRequest
import com.netflix.mediaclient.service.user.config.LoginConfigFetcher as LoginConfigRequest
import com.netflix.mediaclient.service.user.signup.RegistrationConfigRequest
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.Handlers as MainHandler
import com.netflix.mediaclient.util.PreferenceUtils as PrefsStorage
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

class ConfigCache(
    private val context: Context,
    private val mslAgent: MSLAgent,
    private val userStateProvider: UserStateProvider,
    private val clientIdProvider: () -> String
) {
    /**
     * Log tag shared by every message from the three configuration kinds.
     */
    private val tag = "nf_loginConfig"

    /**
     * Registration response is kept as Gson JSON only in memory, so unlike the other two kinds it
     * does not outlive this instance.
     */
    private var registrationConfigJson: String? = null
    /**
     * Both timestamps come from TimeProvider.clock and stay 0 until a request succeeds in this
     * instance.
     */
    private var registrationCacheTime: Long = 0
    private var loginCacheTime: Long = 0

    /**
     * Callers waiting for a response. Each list is guarded by synchronizing on itself and emptied
     * only by its drain method.
     */
    private val pendingLoginCallbacks = ArrayList<UserAgent.NgpLoginConfigCallback>()
    private val pendingRegistrationCallbacks = ArrayList<UserAgent.NgpRegistrationConfigCallback>()

    /**
     * Non-null while a request of that kind is running. Its callbacks reset it to null before
     * caching or notifying.
     */
    private var pendingLoginRequest: LoginConfigRequest? = null
    private var pendingRegistrationRequest: RegistrationConfigRequest? = null

    fun getLoginConfiguration(requestParam: String?, callback: UserAgent.NgpLoginConfigCallback) {
        // Check persisted cache first; a request is still started to refresh it
        val cached = loadLoginConfig()
        // A cached login config counts only when its details carry an id and it was stored within
        // cacheTtlMs. For example, stored at 1,000,000 and checked at 8,200,000 gives 7,200,000,
        // which still passes the inclusive check. Since loginCacheTime starts at 0 and lives only
        // in memory, persisted data is measured against 0 until a request succeeds here.
        if (cached != null && cached.ngpLoginConfiguration()?.details()?.id() != null &&
            TimeProvider.clock.now() - loginCacheTime <= cacheTtlMs
        ) {
            Log.d(tag, "getLoginConfig response found in cache.")
            // A caller served from cache is not queued, so the refresh started below will not call
            // it a second time.
            callback.onLoginConfigSuccess(cached)
        } else {
            // Not in cache, wait for the result of the request
            synchronized(pendingLoginCallbacks) {
                pendingLoginCallbacks.add(callback)
            }
        }

        // Later callers only join the queue that the running request will drain, so one request
        // answers all of them.
        if (pendingLoginRequest != null) {
            Log.d(tag, "request is already pending.")
            return
        }

        val request = LoginConfigRequest(
            context,
            mslAgent.getGraphQLRepository(),
            requestParam,
            clientIdProvider(),
            object : LoginConfigRequest.Callback {
                override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
                    // Clearing the pending field first lets a new call start another request while
                    // this result is still being stored and delivered.
                    pendingLoginRequest = null
                    cacheLoginConfig(data)
                    notifyLoginConfigSuccess(data)
                }

                override fun onError(status: Status) {
                    pendingLoginRequest = null

                    // Return cached data on error if available (even if expired)
                    val cached = loadLoginConfig()
                    // The fallback uses the same id check as the fresh path but ignores the TTL,
                    // so a stale config is preferred over an error.
                    if (cached?.ngpLoginConfiguration()?.details()?.id() != null) {
                        Log.d(tag, "using cached response from prefs")
                        notifyLoginConfigSuccess(cached)
                        return
                    }

                    notifyLoginConfigError(status)
                }
            }
        )
        pendingLoginRequest = request
        request.execute()
    }

    fun getRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        // Check in-memory cache first; a request is still started to refresh it
        val cached = loadRegistrationConfig()
        // The registration cache is also bypassed when UserStateProvider.isStateful() is true, so
        // in that state every caller waits for the network.
        if (cached != null && TimeProvider.clock.now() - registrationCacheTime <= cacheTtlMs &&
            !UserStateProvider.isStateful()
        ) {
            Log.d(tag, "getRegistrationConfig response found in cache. ")
            callback.onRegistrationConfigSuccess(cached)
        } else {
            // Not in cache, wait for the result of the request
            synchronized(pendingRegistrationCallbacks) {
                pendingRegistrationCallbacks.add(callback)
            }
        }

        // authHint is true only when RegistrationFlags is disabled and the user is in
        // SignedInAwaitTos. It is computed before the pending check but used only when a new
        // request is built.
        val authHint = !RegistrationFlags.instance.isEnabled() &&
            userStateProvider.userState() == UserAgent.UserState.SignedInAwaitTos

        if (pendingRegistrationRequest != null) {
            Log.d(tag, "registration request is already pending.")
            return
        }

        val request = RegistrationConfigRequest(
            context,
            mslAgent.getGraphQLRepository(),
            object : RegistrationConfigRequest.Callback {
                override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) {
                    pendingRegistrationRequest = null
                    cacheRegistrationConfig(data)
                    notifyRegistrationConfigSuccess(data)
                }

                // Unlike the fresh path, this fallback ignores both the TTL and isStateful(). It
                // serves whatever registration JSON is still held in memory.
                override fun onError(status: Status) {
                    pendingRegistrationRequest = null
                    val cached = loadRegistrationConfig()
                    if (cached != null) {
                        Log.d(tag, "using cached response from prefs")
                        notifyRegistrationConfigSuccess(cached)
                    } else {
                        notifyRegistrationConfigError(status)
                    }
                }
            }
        )
        pendingRegistrationRequest = request
        // The request receives the hint and the state provider itself, rather than a snapshot of
        // the user state.
        request.execute(authHint, userStateProvider)
    }

    /**
     * Timestamp for the persisted account upgrade config. It follows the same rules as the other
     * two timestamps.
     */
    private var accountUpgradeCacheTime: Long = 0

    private val pendingAccountUpgradeCallbacks = ArrayList<UserAgent.NgpAccountUpgradeConfigCallback>()
    private var pendingAccountUpgradeRequest: com.netflix.mediaclient.service.user.requests.AccountUpgradeConfigRequest? = null

    fun getAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        // Check persisted cache first; a request is still started to refresh it
        val cached = loadAccountUpgradeConfig()
        // Account upgrade data counts as fresh on age alone. There is no id check as there is for
        // login.
        if (cached != null && TimeProvider.clock.now() - accountUpgradeCacheTime <= cacheTtlMs) {
            Log.d(tag, "getAccountUpgradeConfig response found in cache. ")
            callback.onAccountUpgradeConfigSuccess(cached)
        } else {
            // Not in cache, wait for the result of the request
            synchronized(pendingAccountUpgradeCallbacks) {
                pendingAccountUpgradeCallbacks.add(callback)
            }
        }

        if (pendingAccountUpgradeRequest != null) {
            Log.d(tag, "accountUpgradeConfig request is already pending.")
            return
        }

        val request = com.netflix.mediaclient.service.user.requests.AccountUpgradeConfigRequest(
            context,
            mslAgent.getGraphQLRepository(),
            object : com.netflix.mediaclient.service.user.config.AccountUpgradeConfigFetcher.Callback {
                override fun onSuccess(data: NgpAccountUpgradeMutation.Data) {
                    pendingAccountUpgradeRequest = null
                    cacheAccountUpgradeConfig(data)
                    notifyAccountUpgradeConfigSuccess(data)
                }

                // Like the other kinds, a parse failure or absent preference makes
                // loadAccountUpgradeConfig return null, which turns into an error for every queued
                // caller.
                override fun onError(status: Status) {
                    pendingAccountUpgradeRequest = null
                    val cached = loadAccountUpgradeConfig()
                    if (cached != null) {
                        Log.d(tag, "using cached response from prefs")
                        notifyAccountUpgradeConfigSuccess(cached)
                    } else {
                        notifyAccountUpgradeConfigError(status)
                    }
                }
            }
        )
        pendingAccountUpgradeRequest = request
        request.execute()
    }

    /**
     * Drops the registration JSON, resets the login and registration timestamps and removes both
     * preference entries. Pending requests and queued callbacks are not touched, so a request
     * already running still delivers its result and stores it again.
     */
    fun clear() {
        registrationConfigJson = null
        registrationCacheTime = 0
        loginCacheTime = 0
        PrefsStorage.remove(context, "ngp_login_config")
        registrationConfigJson = null
        PrefsStorage.remove(context, "ngp_account_upgrade_config")
    }

    /**
     * Copies and empties the queue under its lock, so each queued callback is taken by exactly one
     * drain. The callbacks then run outside the lock.
     */
    private fun drainLoginCallbacks(): List<UserAgent.NgpLoginConfigCallback> {
        synchronized(pendingLoginCallbacks) {
            val callbacks = pendingLoginCallbacks.toList()
            pendingLoginCallbacks.clear()
            return callbacks
        }
    }

    private fun drainRegistrationCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> {
        synchronized(pendingRegistrationCallbacks) {
            val callbacks = pendingRegistrationCallbacks.toList()
            pendingRegistrationCallbacks.clear()
            return callbacks
        }
    }

    private fun drainAccountUpgradeCallbacks(): List<UserAgent.NgpAccountUpgradeConfigCallback> {
        synchronized(pendingAccountUpgradeCallbacks) {
            val callbacks = pendingAccountUpgradeCallbacks.toList()
            pendingAccountUpgradeCallbacks.clear()
            return callbacks
        }
    }

    /**
     * Any throwable from Gson is logged and turned into null. A corrupt stored string therefore
     * behaves like a cache miss on both the fresh path and the error fallback.
     */
    private fun parseLoginConfig(json: String): NgpLoginConfigurationQuery.Data? =
        try {
            JsonUtils.getGson().fromJson(json, NgpLoginConfigurationQuery.Data::class.java)
        } catch (e: Throwable) {
            Log.e(tag, "Failed to parse login config from persisted response")
            null
        }

    private fun parseRegistrationConfig(json: String): NgpRegistrationConfigurationMutation.Data? =
        try {
            JsonUtils.getGson().fromJson(json, NgpRegistrationConfigurationMutation.Data::class.java)
        } catch (e: Throwable) {
            Log.e(tag, "Failed to parse registration config from persisted response")
            null
        }

    private fun parseAccountUpgradeConfig(json: String): NgpAccountUpgradeMutation.Data? =
        try {
            JsonUtils.getGson().fromJson(json, NgpAccountUpgradeMutation.Data::class.java)
        } catch (e: Throwable) {
            Log.e(tag, "Failed to parse account upgrade config from persisted response")
            null
        }

    /**
     * Reads and parses the preference on every call. Returns null when the key is absent.
     */
    private fun loadLoginConfig(): NgpLoginConfigurationQuery.Data? {
        val json = PrefsStorage.getString(context, "ngp_login_config", null)
        return json?.let { parseLoginConfig(it) }
    }

    /**
     * Reads only the memory field, which is set by cacheRegistrationConfig and cleared by clear().
     */
    private fun loadRegistrationConfig(): NgpRegistrationConfigurationMutation.Data? {
        val json = registrationConfigJson
        return json?.let { parseRegistrationConfig(it) }
    }

    private fun loadAccountUpgradeConfig(): NgpAccountUpgradeMutation.Data? {
        val json = PrefsStorage.getString(context, "ngp_account_upgrade_config", null)
        return json?.let { parseAccountUpgradeConfig(it) }
    }

    private fun cacheLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // The timestamp is set only after the JSON is written, so a throw from Gson leaves the
        // previous time in place.
        val json = JsonUtils.getGson().toJson(data)
        PrefsStorage.putString(context, "ngp_login_config", json)
        loginCacheTime = TimeProvider.clock.now()
    }

    private fun cacheAccountUpgradeConfig(data: NgpAccountUpgradeMutation.Data) {
        val json = JsonUtils.getGson().toJson(data)
        PrefsStorage.putString(context, "ngp_account_upgrade_config", json)
        accountUpgradeCacheTime = TimeProvider.clock.now()
    }

    private fun cacheRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data) {
        val json = JsonUtils.getGson().toJson(data)
        // Registration is stored only in memory, so a new ConfigCache always starts without it.
        registrationConfigJson = json
        registrationCacheTime = TimeProvider.clock.now()
    }

    private fun notifyLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
        Log.d(
            tag,
            "notifyLoginConfigSuccess ${data.ngpLoginConfiguration()} countryCount=${data.countries()?.size}"
        )
        // The snapshot is taken before posting, so callbacks queued after this point wait for a
        // later result. Delivery runs on MainHandler.handler, not on the thread that finished the
        // request.
        val callbacks = drainLoginCallbacks()
        MainHandler.handler.post {
            for (callback in callbacks) {
                callback.onLoginConfigSuccess(data)
            }
        }
    }

    private fun notifyLoginConfigError(status: Status) {
        Log.d(tag, "notifyLoginConfigError $status")
        // Failure follows the same pattern: every drained caller gets onLoginConfigFail with the
        // same status.
        val callbacks = drainLoginCallbacks()
        MainHandler.handler.post {
            for (callback in callbacks) {
                callback.onLoginConfigFail(status)
            }
        }
    }

    private fun notifyRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        Log.d(tag, "notifyRegistrationConfigSuccess ${data.ngpRegistrationConfiguration()} ")
        // Callers served from the fresh-cache path were never queued and are not called again
        // here.
        val callbacks = drainRegistrationCallbacks()
        MainHandler.handler.post {
            for (callback in callbacks) {
                callback.onRegistrationConfigSuccess(data)
            }
        }
    }

    private fun notifyRegistrationConfigError(status: Status) {
        Log.d(tag, "notifyRegistrationConfigError $status")
        // This is reached only when no registration JSON is held in memory.
        val callbacks = drainRegistrationCallbacks()
        MainHandler.handler.post {
            for (callback in callbacks) {
                callback.onRegistrationConfigFail(status)
            }
        }
    }

    private fun notifyAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) {
        Log.d(tag, "notifyAccountUpgradeConfigSuccess ${data.ngpAccountUpgrade()} ")
        // Used both for a fresh response and for the stored copy in the error fallback. Callers
        // cannot tell which one they received.
        val callbacks = drainAccountUpgradeCallbacks()
        MainHandler.handler.post {
            for (callback in callbacks) {
                callback.onAccountUpgradeConfigSuccess(data)
            }
        }
    }

    private fun notifyAccountUpgradeConfigError(status: Status) {
        Log.d(tag, "notifyAccountUpgradeConfigError $status")
        // This is reached only when the account upgrade preference is missing or fails to parse.
        val callbacks = drainAccountUpgradeCallbacks()
        MainHandler.handler.post {
            for (callback in callbacks) {
                callback.onAccountUpgradeConfigFail(status)
            }
        }
    }

    /**
     * Compared inclusively against now minus the stored time by all three get methods. An entry
     * exactly 7,200,000 apart still counts as fresh.
     */
    private val cacheTtlMs = 7200000 // 2 hours
}
