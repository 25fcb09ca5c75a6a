package com.netflix.games.social.ui.socialslist.event

import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on a social list's bottom sheet. */
interface SocialsListUiEvent : UiEvent

/** What a social list's bottom sheet logs. */
interface SocialsListClEvent : ClEvent
