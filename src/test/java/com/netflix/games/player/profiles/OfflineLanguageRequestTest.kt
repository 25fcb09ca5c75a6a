/*
 * Exercises OfflineLanguageRequestProcessor with the store from PreferenceEditorProvider, a
 * proxied UserAgent, a MutationSource that fails the test if used, a recording Sender and
 * Dispatchers.Unconfined. enqueue keeps a language per profile guid in the store, under a key such
 * as languageSetTo_g1. processQueue sends it and clears the key once the send succeeds. One test
 * shows the request surviving into a new processor instance; the other shows that a language
 * queued during a send is kept for the next processQueue call.
 */
package com.netflix.games.player.profiles

import com.netflix.mediaclient.service.user.PreferenceEditorProvider
import com.netflix.mediaclient.service.user.UserAgent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bare Application keeps the app's own start out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfflineLanguageRequestTest {
    /** A user agent whose current profile is [guid]; the processor asks it nothing else. */
    private fun agentOn(guid: String) = Proxy.newProxyInstance(
        UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)
    ) { _, method, _ -> if (method.name == "getCurrentProfileGuid") guid else null } as UserAgent

    /**
     * Throws if the processor turns to it, so the test fails if a queued language change goes
     * through this path.
     */
    private val noSource = object : OfflineLanguageRequestProcessor.MutationSource {
        override suspend fun execute() = throw AssertionError("not a reset request")
    }

    @Test
    fun queuedLanguageSurvivesARestartAndIsClearedOnceSent() {
        val store = PreferenceEditorProvider.getInstance(RuntimeEnvironment.getApplication())
        val sent = mutableListOf<String>()
        val sender = object : OfflineLanguageRequestProcessor.Sender {
            // Records each language it is handed and reports SUCCESS.
            override suspend fun send(languageSetTo: String) =
                OfflineLanguageRequestProcessor.MutationResult.SUCCESS.also { sent += languageSetTo }
        }
        // This processor is discarded after enqueue; only the shared store links it to the next
        // one.
        OfflineLanguageRequestProcessor(store, agentOn("g1"), noSource, sender, Dispatchers.Unconfined)
            .enqueue("fr-FR", "g1")

        // A new processor restores the persisted request and sends it.
        OfflineLanguageRequestProcessor(store, agentOn("g1"), noSource, sender, Dispatchers.Unconfined).processQueue()

        // Exactly one send of the queued language, and profile g1's key is gone after SUCCESS.
        assertEquals(listOf("fr-FR"), sent)
        assertNull(store.getString("languageSetTo_g1"))
    }

    @Test
    fun aLanguageQueuedDuringASendIsSentNext() {
        val store = PreferenceEditorProvider.getInstance(RuntimeEnvironment.getApplication())
        val sent = mutableListOf<String>()
        // lateinit because the sender, built first, must reach the processor it is handed to.
        lateinit var processor: OfflineLanguageRequestProcessor
        val sender = object : OfflineLanguageRequestProcessor.Sender {
            override suspend fun send(languageSetTo: String): OfflineLanguageRequestProcessor.MutationResult {
                sent += languageSetTo
                // The player changes the language again while the first change is on its way.
                if (sent.size == 1) processor.enqueue("de-DE", "g1")
                return OfflineLanguageRequestProcessor.MutationResult.SUCCESS
            }
        }
        processor = OfflineLanguageRequestProcessor(store, agentOn("g1"), noSource, sender, Dispatchers.Unconfined)
        processor.enqueue("fr-FR", "g1")

        // The first call sends fr-FR, and de-DE is queued during that send; the second call sends
        // de-DE.
        processor.processQueue()
        processor.processQueue()

        // Both languages arrive in order, so clearing after the first send did not drop the change
        // queued meanwhile.
        assertEquals(listOf("fr-FR", "de-DE"), sent)
        assertNull(store.getString("languageSetTo_g1"))
    }
}
