/*
 * Opens the social modal for the player whose guid comes in a broadcast's extras; the base class's
 * receiver runs handle in a coroutine only once the platform initializes successfully.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Provides commands for managing social features
 */
internal object SocialCommands : HeadlessCommand("nf_SocialCommands") {

    override fun filters(): List<IntentFilter> {
        return  listOf(
            IntentFilter("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET"),
        )
    }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // The playerGuid extra is required: when it is missing, the non-null assertion throws
        // inside the launched coroutine and no modal is shown.
        val guid = intent.getStringExtra("playerGuid")!!
        NetflixGames.getInstance().socialApi.showSocialModal(guid)
    }
}
