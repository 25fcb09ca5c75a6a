/*
 * After sign-in, takes the token listener that the messaging setup prepared and hands it a new
 * token. It then waits until the Messaging object has recorded exactly one push registration
 * containing that token.
 */
package com.netflix.games.messaging

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import gameserver.Messaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Push registration as the program's messaging start sets it up, after sign-in. */
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
@RunWith(AppStartTestRunner::class)
class MessagingStartTest {
    @Test
    fun afterSignInTheTokenListenerHandedToTheFirebaseAgentRegistersTheToken() {
        val userAgent = MessagingTesting.signIn()
        // MessagingUserAgentCallback prepared the registerer once the user agent was ready.
        val tokens = MessagingTesting.until("the prepared registerer") {
            // Reading the property throws until it is prepared. runCatching turns that into null,
            // so until keeps polling.
            runCatching { NetflixGames.getInstance().messagingSetup.gamesDataRepository }.getOrNull()
        }
        // Runs on an IO coroutine, off the main thread, while until keeps running the main looper.
        CoroutineScope(Dispatchers.IO).launch { tokens.onTokenChanged("push-token-9", true, userAgent.isUserLoggedIn()) }
        MessagingTesting.until("the registration") {
            // Read under the registrations list's own lock; a second registration of the same
            // token keeps the wait going until it times out.
            synchronized(Messaging.pushRegistrations) { Messaging.pushRegistrations.count { it.contains("push-token-9") }.takeIf { it == 1 } }
        }
    }
}
