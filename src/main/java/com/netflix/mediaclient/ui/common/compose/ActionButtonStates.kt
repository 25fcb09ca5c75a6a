package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/**
 * [ActionButton] as the transfer confirmation calls it: [isInProgress] shows the loader,
 * [isConfirmed] the success tick, after which [leadingGlyph] is called.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType,
    enabled: Boolean = true,
    isConfirmed: Boolean = false,
    isInProgress: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String? = null,
    leadingGlyph: () -> Unit = {},
) {
    ActionButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        type = buttonType,
        isEnabled = enabled,
        showSuccess = isConfirmed,
        isLoading = isInProgress,
        properties = properties,
        testTag = testTag,
        onSuccessFinished = leadingGlyph,
    )
}
