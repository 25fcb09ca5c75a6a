package com.netflix.games.social.ui.components.relationship.actions

import androidx.annotation.StringRes
import com.netflix.games.social.db.SocialAction
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * One entry of the relationship menu: its [action], text and icon, the events a click sends,
 * whether the click closes the sheet ([dismissBottomSheetOnClicked]) and then ends the flow
 * ([endOfFlowAfterDismiss]), and whether the action is [isDestructive].
 */
data class RelationshipMenuItem(
    private val action: SocialAction,
    @StringRes private val textRes: Int,
    private val icon: HawkinsIcon,
    private val uiEvent: UiEvent,
    private val clEvent: ClEvent?,
    private val dismissBottomSheetOnClicked: Boolean = false,
    private val endOfFlowAfterDismiss: Boolean = true,
    val isDestructive: Boolean = true,
) {
    fun action(): SocialAction = action
    fun labelRes(): Int = textRes
    fun icon(): HawkinsIcon = icon
    fun uiEvent(): UiEvent = uiEvent
    fun clEvent(): ClEvent? = clEvent
    fun updatesBusyState(): Boolean = dismissBottomSheetOnClicked
    fun isBusy(): Boolean = endOfFlowAfterDismiss
}
