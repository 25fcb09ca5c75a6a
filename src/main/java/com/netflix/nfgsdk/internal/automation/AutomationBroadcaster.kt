package com.netflix.nfgsdk.internal.automation

import android.content.Context
import android.content.Intent

/** Tells automation tests of the SDK's events: one broadcast each, its JSON payload (if any) in [EXTRA_PAYLOAD]. */
object AutomationBroadcaster {
    const val EXTRA_PAYLOAD = "payload"

    enum class Action(private val actionName: String) {
        ON_USER_STATE_CHANGE("com.netflix.games.ON_USER_STATE_CHANGE"),
        ON_PLAYER_TRANSFER("com.netflix.games.ON_PLAYER_TRANSFER"),
        ON_NETFLIX_UI_VISIBLE("com.netflix.games.ON_NETFLIX_UI_VISIBLE"),
        ON_NETFLIX_UI_HIDDEN("com.netflix.games.ON_NETFLIX_UI_HIDDEN");

        fun actionName(): String = actionName
    }

    fun send(context: Context, action: String, payload: String?) {
        context.sendBroadcast(Intent(action).apply { payload?.let { putExtra(EXTRA_PAYLOAD, it) } })
    }
}
