/*
 * Answers two messaging onboarding questions from the host app's manifest meta-data, and lets
 * automation runs override each answer through a stored string preference. When automation is
 * enabled, each check reads the preference first and uses it only if it parses strictly as true or
 * false. Otherwise it falls back to the manifest value, which defaults to false. Auto push consent
 * depends on easy mode: when easy mode is off, consent counts as disabled whatever else is set.
 */
package com.netflix.fcm

import android.content.pm.PackageManager
import android.os.Bundle
import com.netflix.games.AppContextHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AutomationUtils
import com.netflix.mediaclient.util.PreferenceUtils

object MessagingOnboardingFlags {

    private const val EXTRA_KEY_TEST_EASY_MODE = "automation_ngpEnableMessagingEasyMode"
    private const val EXTRA_KEY_MESSAGING_EASY_MODE = "com.netflix.nfgsdk.ngpEnableMessagingEasyMode"

    private const val EXTRA_KEY_TEST_AUTO_PUSH_CONSENT = "automation_ngpDisableAutoPushConsent"
    private const val EXTRA_KEY_AUTO_PUSH_CONSENT = "com.netflix.nfgsdk.ngpDisableAutoPushConsent"

    /**
     * Read once on first use and kept for the life of the process; an app with no meta-data gets
     * an empty Bundle, so lookups return their defaults.
     */
    private val metaData: Bundle by lazy {
        AppContextHolder.getApplication().packageManager.getApplicationInfo(
            AppContextHolder.getApplication().packageName,
            PackageManager.GET_META_DATA,
        ).metaData ?: Bundle()
    }

    fun isEasyModeEnabled(): Boolean {
        // Check if there are any test overrides first
        if (AutomationUtils.isAutomationEnabled(AppContextHolder.getApplication())) {
            PreferenceUtils.getString(AppContextHolder.getApplication(), EXTRA_KEY_TEST_EASY_MODE, null)?.let {
                // Strict parsing accepts only the exact strings "true" and "false"; "TRUE" or "1"
                // give null and fall through to the manifest value.
                val testEasyModeEnabled = it.toBooleanStrictOrNull()
                if (testEasyModeEnabled != null) {
                    Log.warn(TAG, "Messaging easy mode test override enabled: $testEasyModeEnabled")
                    return testEasyModeEnabled
                }
            }
        }

        val manifestEasyModeEnabled = metaData.getBoolean(EXTRA_KEY_MESSAGING_EASY_MODE, false)
        Log.info(TAG, "Messaging easy mode enabled in manifest: $manifestEasyModeEnabled")
        return manifestEasyModeEnabled
    }

    fun isAutoPushConsentDisabled(): Boolean {
        // Easy mode is checked first, so the easy mode test override also decides this result.
        if (!isEasyModeEnabled()) {
            Log.warn(TAG, "Messaging auto push consent disabled because easy mode is not enabled")
            return true
        }

        // Check if there are any test overrides first
        if (AutomationUtils.isAutomationEnabled(AppContextHolder.getApplication())) {
            PreferenceUtils.getString(AppContextHolder.getApplication(), EXTRA_KEY_TEST_AUTO_PUSH_CONSENT, null)?.let {
                val testAutoPushConsentDisabled = it.toBooleanStrictOrNull()
                if (testAutoPushConsentDisabled != null) {
                    Log.warn(TAG, "Messaging test override for auto push consent disabled: $testAutoPushConsentDisabled")
                    return testAutoPushConsentDisabled
                }
            }
        }

        val manifestAutoPushConsentDisabled =
            metaData.getBoolean(EXTRA_KEY_AUTO_PUSH_CONSENT, false)
        Log.info(TAG, "Messaging auto push consent disabled in manifest: $manifestAutoPushConsentDisabled")
        return manifestAutoPushConsentDisabled
    }

    private const val TAG = "nf_MessagingOnboardingFlags"
}
