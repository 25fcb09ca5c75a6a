package com.netflix.games.social.events

import com.netflix.games.social.tracking.WebViewEventTracker.RestartReason

/** Why the social web view loads its page again. */
object SocialEvents {
    object Trigger {
        val PROFILE_CHANGE = RestartReason.PROFILE_CHANGE
    }
}
