package com.netflix.games.social.ui.common.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player actions sheet sends its screen. */
sealed interface SocialUiEvent : UiEvent {
    /** The sheet is to be shown ([shouldShow]) or was hidden, with the [action] chosen in it. */
    data class BottomSheetVisibilityChanged(val shouldShow: Boolean, val action: SocialUiEvent? = null) : SocialUiEvent
}

/** What the player actions sheet logs. */
sealed interface SocialClEvent : ClEvent {
    /** An action on [player] was clicked on [pageView], the sheet opened from [appView]. */
    data class PlayerActionClicked(val player: PlayerProfile, val appView: AppView?, val pageView: AppView) : SocialClEvent
}
