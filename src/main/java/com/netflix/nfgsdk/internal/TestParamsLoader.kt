/*
 * Copies automation settings from a stored JSON string of test parameters into shared preferences
 * and turns some of them into app settings. Construction logs the current prefs, applies the
 * params once, and then registers a receiver. Each later AUTOMATION_PREFS_LOAD broadcast repeats
 * the log and apply steps, so tests can change settings without a restart. Applying always copies
 * the listed keys first, then fills the SDK config override, and only then reads network speed,
 * stack, country and language back from preferences.
 */
package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.throttle.NetworkSpeedControl
import com.netflix.mediaclient.net.throttle.NetworkSpeedLimit
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.util.EnvironmentSettings
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.stack.StackChangeHook
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as Sysconf
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads preferences for automation so tests can modify various app settings
 * via existing preferences.
 *
 * The [PrefsReceiver] then allows tests to reload preferences WITHOUT having to restart the app.
 * THis does NOT cause configuration to restart, but does update Shared Preferences.
 * Any tests/code that depend on these preferences must fetch them in an appropriate manner.
 */
class TestParamsLoader(private val context: Context) {
    companion object {
        private const val TAG = "nf_TestParamsLoader"
    }

    /**
     * Automation preferences to be copied from the test params so that the rest of the app
     * can rely on preferences, which can be updated by automation.
     *
     * These name MUST be same as what may be understood in Shared Preferences by the app.
     */
    private val prefKeys = listOf(
        "stack", "country", "language", "pft_id", "pft_dta_run_id", "pft_scenario",
        "network_speed", "log_game_play_events", "enable_menu_2", "enable_webview_ui_experience",
        "enable_social_feature_blocking", "enable_social_feature_friends",
        "enable_social_feature_reporting", "enable_social_feature_settings",
        "notification_delay_duration", "enable_nme_ui",
        "override_ngpSdkConfig",
        "automation_guest_mode_transfer_type_merge",
        "automation_guest_mode_fail_create",
        "automation_guest_mode_fail_profile_selection",
        "automation_guest_mode_fail_handle_selection",
        "automation_guest_mode_fail_transfer_call",
        "automation_guest_mode_fail_transfer_call_guest_not_found",
        "automation_guest_mode_fail_transfer_call_guest_is_registered",
        "automation_guest_mode_fail_transfer_call_current_player_is_guest",
        "automation_guest_mode_fail_transfer_call_server_claim_error",
        "automation_guest_mode_fail_registration",
        "automation_kraken_guest_mode_enable",
        "automation_world_of_peppa_pig_enable",
        "automation_puzzled_guest_mode_enable",
        "automation_guest_mode_member_played_before",
        "automation_ngpEnableMessagingEasyMode",
        "automation_ngpDisableAutoPushConsent"
    )

    /**
     * Inner so it can call the loader's private methods; any action other than the one below falls
     * through the when and is ignored.
     */
    private inner class PrefsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.netflix.games.AUTOMATION_PREFS_LOAD" -> {
                    Log.i(TAG, "${context.packageName}: Received broadcast - loading automation prefs.")
                    logPreferences()
                    applyTestParams()
                }
            }
        }
    }

    /**
     * Logs preferences (SharedPrefs) for debugging.
     */
    private fun logPreferences() {
        // Reads every entry of the "nfxpref" file and uses it only for debug output.
        val preferencesMap = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).all
        if (preferencesMap.isEmpty()) {
            Log.d(TAG, "Preferences map is empty")
        } else {
            Log.d(TAG, "Logging preferences map:")
        }
        preferencesMap.forEach {
            Log.d(TAG, "${it.key}: ${it.value}")
        }
    }

    /**
     * Reads the SDK config from assets, if available.
     */
    private fun readSdkConfig(): Sysconf.NgpSdkConfig? {
        // Any failure, such as a missing asset, an I/O error or malformed JSON, yields null
        // instead of throwing. The use block closes the reader, and the stream with it, once the
        // text is read.
        return try {
            val assetFilePath = "nfg_sdk_config.json"
            val inputStream = context.assets.open(assetFilePath)
            val jsonStr = inputStream.bufferedReader().use { it.readText() }
            JsonUtils.getGson().fromJson(jsonStr, Sysconf.NgpSdkConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the stored automation test parameters.
     */
    private fun loadTestParams(): JSONObject? {
        // When no params are stored this returns null, and loadAutomationPrefs then leaves every
        // listed pref untouched.
        val jsonString = PreferenceUtils.readString(context, "test_params", null) ?: run {
            Log.d(TAG, "Automation test params not found")
            return null
        }
        return try {
            JSONObject(jsonString)
        } catch (e: JSONException) {
            Log.d(TAG, "Unable to parse automation test params: $e")
            // Unparsable params give an empty object rather than null, so every listed key reads
            // as empty and is removed from preferences.
            JSONObject()
        }
    }



    /**
     * Copies the automation prefs from the test params and also stores the SDK config from assets,
     * unless an override is already set.
     */
    private fun loadAutomationPrefs() {
        loadTestParams()?.let { map ->
            prefKeys.forEach {
                // optString returns an empty string for a missing key, so a key absent from the
                // params deletes the pref instead of keeping its old value. For example, params
                // {"country":"us"} store country=us and remove stack, language and every other
                // listed key.
                map.optString(it).run {
                    if (length == 0) {
                        PreferenceUtils.removeString(context, it)
                        return@run
                    }
                    PreferenceUtils.writeString(context, it, this)
                }
            }
        }

        // Read SDK config override, if any.
        val sdkConfig = PreferenceUtils.readString(context, "override_ngpSdkConfig", null)
        // An override already in preferences wins over the asset. Because override_ngpSdkConfig is
        // itself in prefKeys, it is set at this point only if the test params supplied it;
        // otherwise it was just removed, and the asset is used.
        if (!sdkConfig.isNullOrBlank()) {
            return
        }

        readSdkConfig()?.run {
            Log.i(TAG, "SDK config loaded from assets: $this")
            // The parsed object is serialized again with Gson, so the stored string is Gson's form
            // of the config, not the asset text verbatim.
            PreferenceUtils.writeString(context, "override_ngpSdkConfig", JsonUtils.getGson().toJson(this))
        } ?: run {
            Log.d(TAG, "SDK config file nfg_sdk_config.json not found or invalid")
        }
    }

    /**
     * The order matters because the three apply steps read the preferences that
     * loadAutomationPrefs has just written.
     */
    fun applyTestParams() {
        loadAutomationPrefs()

        applyNetworkSpeed(PreferenceUtils.readString(context, "network_speed", null))
        applyStack(PreferenceUtils.readString(context, "stack", null))

        applyUpperCase("debug_override_preference_country", PreferenceUtils.readString(context, "country", null))
        applyUpperCase("debug_override_preference_language", PreferenceUtils.readString(context, "language", null))

    }

    private fun applyNetworkSpeed(speed: String?) {
        if (StringUtils.isEmpty(speed)) {
            return
        }
        // The number is mapped to a NetworkSpeedLimit, and that limit's own value, not the raw
        // input, is passed on.
        val networkSpeed = NetworkSpeedLimit.fromValue(speed!!.toInt())
        NetworkSpeedControl.setDebugSpeed(context, networkSpeed.value)
    }

    private fun applyStack(value: String?) {
        if (StringUtils.isEmpty(value)) {
            return
        }
        // Upper-casing with Locale.ENGLISH lets lowercase input match on any device locale,
        // avoiding rules such as the Turkish dotless i.
        val apiStackChoice = Environment.indexOf(value!!.uppercase(Locale.ENGLISH))
        if (!Environment.isValid(apiStackChoice)) {
            Log.d(TAG, "bad userStack choice - ignore $value")
            return
        }
        // Matching the current environment's value skips both the stack hook and the write when
        // nothing would change.
        if (apiStackChoice == EnvironmentSettings.getEnvironment(context).value) {
            Log.d(TAG, "launchStackChoice: $apiStackChoice is already the current stack setting. Nothing to do.")
            return
        }

        StackChangeHook.onStackChange()
        Log.d(TAG, "changeApiStack setting stack to: $value")
        PreferenceUtils.writeInt(context, "api_stack_preference", apiStackChoice)
    }

    private fun applyUpperCase(settingName: String, value: String?) {
        if (StringUtils.isEmpty(value)) {
            return
        }
        // For example, country "us" is stored as "US" under debug_override_preference_country.
        val valueUpperCase = value!!.uppercase(Locale.ENGLISH)
        PreferenceUtils.writeString(context, settingName, valueUpperCase)
    }

    init {
        Log.d(TAG, "Logging test preferences at TestParamsLoader constructor")
        logPreferences()

        applyTestParams()

        // Register a BroadcastReceiver with the IntentFlter
        Log.i(TAG, "${context.packageName}: Registering testPreferencesLoader receiver")
        val prefsReceiver = PrefsReceiver()
        val filter = IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD")
        // From Android 13 the receiver is registered as not exported, so it receives broadcasts
        // only from the app itself; older versions pass no flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0
        }
        context.registerReceiver(prefsReceiver, filter, flags)
    }
}
