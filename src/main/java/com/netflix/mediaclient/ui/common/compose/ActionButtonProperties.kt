package com.netflix.mediaclient.ui.common.compose

/**
 * How an [ActionButton] shows its loading and success states: [ActionButton] hides the button
 * ([invisibleWhenShowingLoading], [invisibleWhenShowingSuccess]) or only its text
 * ([hideTextWhenShowingLoading], [hideTextWhenShowingSuccess]) under the loader or the tick. The
 * other fields are the screens' own settings they pass along.
 */
data class ActionButtonProperties(
    val invisibleWhenShowingLoading: Boolean = false,
    val invisibleWhenShowingSuccess: Boolean = false,
    val hideTextWhenShowingLoading: Boolean = true,
    val hideTextWhenShowingSuccess: Boolean = true,
    val squareOverride: Boolean = false,
    val enabled: Boolean = true,
    val isFocused: Boolean = false,
    val showSpinnerOnClick: Boolean = false,
    val dismissOnCompletion: Boolean = false,
    val verticallyCentered: Boolean = false,
    val horizontalExpansionEnabled: Boolean = false,
    val useCustomLoadingIndicator: Boolean = false,
)
