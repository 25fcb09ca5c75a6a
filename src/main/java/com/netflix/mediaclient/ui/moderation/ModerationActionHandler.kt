package com.netflix.mediaclient.ui.moderation

import androidx.annotation.StringRes

/** What the moderation screen asks of its activity. */
interface ModerationActionHandler {
    fun showToast(@StringRes messageResId: Int)

    /** Opens the community guidelines for the player [playerId]. */
    fun showCommunityGuidelines(playerId: String?)

    /** Closes the screen, or with [moveTaskToBack] sends the game's task to the background. */
    fun dismiss(moveTaskToBack: Boolean)

    /** Checks the player's access again. */
    fun checkPlayerAccess()
}
