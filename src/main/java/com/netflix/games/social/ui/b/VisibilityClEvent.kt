/*
 * A sealed ClEvent hierarchy whose single case records the chosen OnlineVisibilitySetting and the
 * non-null parent AppView it came from.
 */
package com.netflix.games.social.ui.b

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface VisibilityClEvent : ClEvent {

    data class SelectVisibility(
        val onlineVisibilitySetting: OnlineVisibilitySetting,
        val parentView: AppView
    ) : VisibilityClEvent
}
