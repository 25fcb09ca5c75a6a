package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** Clicks in the corporate information dialog. */
sealed interface CorpInfoUiEvent : UiEvent {
    data object OnHelpClicked : CorpInfoUiEvent

    data class OnLinkClicked(val url: String) : CorpInfoUiEvent
}
