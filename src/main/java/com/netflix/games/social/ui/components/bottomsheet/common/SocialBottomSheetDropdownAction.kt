/*
 * Describes one dropdown entry in a social bottom sheet: the SocialAction it stands for, its label
 * string resource and icon, and the events and dismissal flags tied to a click.
 */
package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.annotation.StringRes
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.socialslist.event.SocialsListClEvent
import com.netflix.games.social.ui.socialslist.event.SocialsListUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * The UI event is non-null and the CL event may be null. By default, dismissBottomSheetOnClicked
 * is false and endOfFlowAfterDismiss is true.
 */
data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    @StringRes val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialsListUiEvent,
    val socialsListClEventOnClicked: SocialsListClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false,
    val endOfFlowAfterDismiss: Boolean = true
)
