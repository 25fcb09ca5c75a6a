package com.netflix.games.social

import android.os.Looper
import com.netflix.games.messaging.MessagingTesting
import gameserver.GameServer
import gameserver.Messaging
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Runs a suspending call off the main thread while the main looper keeps going (the social tests' calls). */
internal fun <T> call(block: suspend () -> T): T {
    val result = LinkedBlockingQueue<Result<T>>()
    Thread { result.add(runCatching { runBlocking { block() } }) }.start()
    repeat(1500) {
        result.poll()?.let { return it.getOrThrow() }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    throw AssertionError("call did not end")
}

/** Waits until the stand-in holds the social topic [topic]'s subscription for player [me] (made once signed in). */
internal fun awaitSocialTopic(topic: String, me: String) {
    MessagingTesting.until("the social topics' subscription") {
        synchronized(GameServer) { Messaging.nrtsSubscriptions.singleOrNull { it.topic == topic } }
            ?.takeIf { JSONObject(it.parameters).getString("ucid") == me }
    }
}
