package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.ui.models.OnlineVisibilitySetting

/** Logs the choices made on the social settings screens. */
interface SocialLogger {
    fun log(parentView: AppView?, view: AppView)
}

/** Sends each choice as a client-logging `Selected` event of the chosen button's view. */
class DefaultSocialLogger(private val logger: ClLogger = DefaultClLogger()) : SocialLogger {
    override fun log(parentView: AppView?, view: AppView) =
        logger.logEvent(Selected(view, parentView, CommandValue.SelectCommand, null))
}

/** The view of each setting's button. */
object LogMapper {
    fun map(setting: OnlineVisibilitySetting): AppView = when (setting) {
        OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
        OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
    }
}
