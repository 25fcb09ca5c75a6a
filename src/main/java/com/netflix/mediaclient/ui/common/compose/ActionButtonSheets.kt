package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/**
 * [ActionButton] as the social sheets call it: [loading] shows the loader, [selected] the success
 * tick, after which [onButtonClick] is called.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType,
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    actionButtonProperties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String? = null,
    onButtonClick: (() -> Unit)? = null,
) = ActionButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    type = buttonType,
    isEnabled = enabled,
    showSuccess = selected,
    isLoading = loading,
    properties = actionButtonProperties,
    testTag = testTag,
    onSuccessFinished = onButtonClick,
)

/** [ActionButton] as a blocked player's row calls it. */
@Composable
fun ActionButton(
    actionText: String,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType,
    buttonSize: HawkinsButtonSize = HawkinsButtonSize.Standard,
    isButtonEnabled: Boolean = true,
    loading: Boolean = false,
    actionButtonProperties: ActionButtonProperties = ActionButtonProperties(),
    onClick: () -> Unit,
) = ActionButton(
    text = actionText,
    onClick = onClick,
    modifier = modifier,
    type = buttonType,
    size = buttonSize,
    isEnabled = isButtonEnabled,
    isLoading = loading,
    properties = actionButtonProperties,
)

/** [AnimatedSuccess] as the relationship menu shows it: [onClick] once the tick has shown. */
@Composable
fun AnimatedSuccess(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    size: com.netflix.hawkins.consumer.component.icon.HawkinsIconSize,
    onClick: () -> Unit,
) = AnimatedSuccess(modifier = modifier, visible = isVisible, onFinished = onClick)
