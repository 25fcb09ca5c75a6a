/*
 * Starts the app in its own sandbox with the NgpSdkConfig operation taken out of
 * GameServer.operations, so the config request goes unanswered, then checks how the platform ends
 * that start. The runner removes the handler before the test and puts it back afterwards, so later
 * test classes find it again. The test waits for the start to end and expects CONFIG_EXCEPTION and
 * a disabled platform. It also checks that every error agent had its init called, and that a
 * listener set after the failure is told once, with the failing status.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import gameserver.GameServer
import java.lang.reflect.Method
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.internal.bytecode.Sandbox

/** The app starting while the game-server stand-in does not answer the SDK config. */
@RunWith(NetflixPlatformFailedStartTest.ConfigNotAnsweredRunner::class)
class NetflixPlatformFailedStartTest {
    /** A process of its own (its own sandbox), started while the server has no NgpSdkConfig answer. */
    class ConfigNotAnsweredRunner(testClass: Class<*>) : FreshAppStartTestRunner(testClass) {
        /**
         * Holds the removed handler between beforeTest and afterTest. It is null when the server
         * had none, and then nothing is put back.
         */
        private var config: ((JSONObject) -> JSONObject)? = null

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            // Removed before super.beforeTest so the operation is already gone when the test's
            // setup runs; the same GameServer lock is taken when putting it back.
            config = synchronized(GameServer) { GameServer.operations.remove("NgpSdkConfig") }
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
            super.afterTest(method, bootstrappedMethod)
            // Restored after super.afterTest, so the operation stays missing for the whole test.
            config?.let { synchronized(GameServer) { GameServer.operations["NgpSdkConfig"] = it } }
        }
    }

    @Test
    fun aFailedAgentEndsTheStartWithItsStatusAndStartsTheErrorAgents() {
        val platform = PlatformStart.await()
        println(platform.describe())

        assertEquals(StatusCode.CONFIG_EXCEPTION, platform.status()?.getStatusCode())
        assertFalse(platform.isEnabled())
        assertTrue(platform.describe(), platform.describe().contains("SdkConfigAgent=failed(CONFIG_EXCEPTION)"))
        val impl = NetflixPlatformProvider.netflixPlatformProperty!!
        assertTrue(impl.agentInitializer.getAgentsToInitOnError().all { it.isInitCalled })
        val heard = mutableListOf<Any>()
        platform.setListener(object : InitializationListener {
            override fun onInitialized(userAgent: UserAgent) { heard += userAgent }
            override fun onInitializationFailed(status: Status) { heard += status }
        })
        // The listener is expected to be called at once and only once, with the same status object
        // the platform ended with.
        assertEquals(listOf<Any>(platform.status()!!), heard)
    }
}
