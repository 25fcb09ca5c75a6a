/*
 * Checks the deep-link API after sign-in. A created link is stored by the Messaging object with
 * its payload in Base64, and reading that link's context gives back the same payload bytes. A URL
 * the server never created returns no data and error code -9001.
 */
package com.netflix.games.messaging

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Deep links through the SDK's public API, from the app's start, against the game-server stand-in. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class DeepLinksTest {
    @Test
    fun createALinkThenReadTheContextItCarries() {
        MessagingTesting.signIn()
        val api = NetflixGames.getInstance().deepLinksApi

        val created = MessagingTesting.await<URL> { api.createDeepLink(DeepLinkConfig("level=7".toByteArray()), it) }
        // On failure, the result's error becomes the assertion message.
        val url = created.data ?: throw AssertionError(created.error.toString())
        // The server keeps the payload as Base64 text, which is decoded here back to the original
        // string.
        assertEquals("level=7", gameserver.Messaging.links[url.toString()]?.payload?.let { String(java.util.Base64.getDecoder().decode(it)) })

        val context = MessagingTesting.await<DeepLinkContext> { api.getDeepLinkContext(url.toString(), it) }
        // Compared as bytes, so the payload passes through without any string conversion.
        assertArrayEquals("level=7".toByteArray(), context.data!!.payload)
    }

    @Test
    fun aLinkTheServerNeverMadeHasNoContext() {
        MessagingTesting.signIn()
        val result = MessagingTesting.await<DeepLinkContext> {
            NetflixGames.getInstance().deepLinksApi.getDeepLinkContext("https://links.games.example/l/none", it)
        }
        assertNull(result.data)
        assertEquals(-9001, result.error!!.code)
    }
}
