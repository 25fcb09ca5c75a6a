package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.service.AuthEventRecorder
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import gameserver.Accounts
import ie.velnozo.puzzlegods.PuzzleGodsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.junit.runners.model.FrameworkMethod
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * The user agent's starts, each in a process of its own: with no user, and with the user the first
 * start signed in (its settings kept; the platform's first MSL request, the SDK config's, is made
 * for that user, so MSL knows it), and with that user once its profile is gone from the server (MSL no
 * longer knows it).
 */
@RunWith(UserAgentStartTest.ProcessPerStartRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class UserAgentStartTest {
    /** A sandbox (a process) per test; the settings a start left are kept outside them. */
    class ProcessPerStartRunner(testClass: Class<*>) : AppStartTestRunner(testClass) {
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("fresh." + method.name).doNotAcquireClass(KeptSettings::class.java.name).build()
    }

    object KeptSettings {
        val values = HashMap<String, Any?>()
    }

    /** The app, started with the kept settings. */
    open class RestartedApplication : PuzzleGodsApplication() {
        override fun onCreate() {
            val editor = getSharedPreferences("nfxpref", Context.MODE_PRIVATE).edit()
            KeptSettings.values.forEach { (key, value) -> if (value is String) editor.putString(key, value) else editor.putBoolean(key, value as Boolean) }
            editor.commit()
            super.onCreate()
        }
    }

    private fun userAgent(): UserAgent = SignInTesting.userAgent().also { assertTrue(it.isReady()) }

    @Test
    fun a_withNoUserTheAgentStartsSignedOut() {
        val userAgent = userAgent()
        assertEquals("nonMember", AuthEventRecorder.initState)
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.getUserState())

        ProgressionTesting.signIn()
        val prefs = (userAgent as UserAgentImpl).context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        KeptSettings.values.putAll(prefs.all.filterValues { it is String || it is Boolean })
    }

    @Test
    @Config(application = RestartedApplication::class)
    fun b_aKnownUserStartsWithItsProfile() {
        val userAgent = userAgent()
        assertEquals("knownToMsl", AuthEventRecorder.initState)
        assertEquals(UserAgent.UserState.SignedIn, userAgent.getUserState())
        assertEquals("profile-1", userAgent.getCurrentProfileGuid())
    }

    /** The app restarted after the last user's profile was deleted on the server. */
    class ForgottenUserApplication : RestartedApplication() {
        override fun onCreate() {
            Accounts.profiles.remove("profile-1")
            super.onCreate()
        }
    }

    @Test
    @Config(application = ForgottenUserApplication::class)
    fun c_aLastUserMslNoLongerKnowsStartsSignedOut() {
        val userAgent = userAgent()
        assertEquals("notKnownToMsl", AuthEventRecorder.initState)
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.getUserState())
    }
}
