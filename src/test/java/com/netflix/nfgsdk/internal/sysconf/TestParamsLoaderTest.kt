/*
 * Checks that TestParamsInitializer copies the JSON object stored under the test_params preference
 * into separate preferences, and copies it again when the automation broadcast arrives. Each test
 * writes test_params before calling create, which reads it then.
 */
package com.netflix.nfgsdk.internal.sysconf

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.netflix.games.internal.TestParamsInitializer
import com.netflix.mediaclient.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.netflix.games.AppStartTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppStartTestRunner::class)
class TestParamsLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun initializerCopiesTestParamsIntoPreferences() {
        // Written first so the test can show a key absent from the params does not survive.
        PreferenceUtils.writeString(context, "language", "fr")
        PreferenceUtils.writeString(context, "test_params",
            """{"country":"us","override_ngpSdkConfig":"{\"isSsoDisabled\":true}"}""")

        TestParamsInitializer().create(context)

        // country "us" is stored upper-cased as "US", and override_ngpSdkConfig is copied as the
        // same string.
        assertEquals("US", PreferenceUtils.readString(context, "debug_override_preference_country", null))
        assertEquals("{\"isSsoDisabled\":true}", PreferenceUtils.readString(context, "override_ngpSdkConfig", null))
        // A key missing from the test params is removed, not kept from before.
        assertNull(PreferenceUtils.readString(context, "language", null))
    }

    @Test
    fun broadcastReloadsChangedTestParams() {
        PreferenceUtils.writeString(context, "test_params", """{"country":"us"}""")
        TestParamsInitializer().create(context)

        PreferenceUtils.writeString(context, "test_params", """{"country":"gb"}""")
        // Sent to this package only. Idling the main looper lets the receiver that create
        // registered run before the check.
        context.sendBroadcast(Intent("com.netflix.games.AUTOMATION_PREFS_LOAD").setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // The changed value "gb" arrives upper-cased, so the reload replaced the "US" of the first
        // load.
        assertEquals("GB", PreferenceUtils.readString(context, "debug_override_preference_country", null))
    }
}
