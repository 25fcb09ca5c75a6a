package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * What the player picks in the game menu and its settings sheet; MenuSettingsViewModel turns
 * each into the screen it opens.
 */
sealed interface MenuUiEvent : UiEvent {
    object MenuItemAchievementsClicked : MenuUiEvent

    object MenuItemFriendsClicked : MenuUiEvent

    object OpenAccountSettings : MenuUiEvent

    object OpenBlockedPlayers : MenuUiEvent

    object OpenCommunityGuidelines : MenuUiEvent

    object OpenGameHandle : MenuUiEvent

    object OpenHelp : MenuUiEvent

    object OpenOnlineVisibility : MenuUiEvent

    object OpenProfileSelector : MenuUiEvent

    object SignOut : MenuUiEvent

    object OpenLicense : MenuUiEvent
}
