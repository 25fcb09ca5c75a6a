package com.netflix.games.social.ui.components.common

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * Only showError is required. A null errorCode means no code is known.
 */
data class ShowError(
    val showError: Boolean,
    val errorCode: Int? = null,
    val uiEventOnClose: UiEvent? = null,
) {
    fun isShowing(): Boolean = showError

    /** The event the dialog sends on close. */
    fun errorType(): UiEvent? = uiEventOnClose

    /** The welcome screen's names for [showError], [errorCode] and [uiEventOnClose]. */
    val show: Boolean get() = showError
    val messageId: Int? get() = errorCode
    val uiEvent: UiEvent? get() = uiEventOnClose

    /** The in-game social screen's names for them. */
    val isShown: Boolean get() = showError
    val messageRes: Int? get() = errorCode
    val errorType: UiEvent? get() = uiEventOnClose
}
