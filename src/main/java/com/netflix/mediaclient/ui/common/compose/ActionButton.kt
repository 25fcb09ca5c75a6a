/*
 * Draws a themed button that can lay a centered loading spinner or success animation over itself.
 * The caller drives both states through isLoading and showSuccess. The button remembers whether it
 * was pressed, so success appears only after a press within the same composition.
 * ActionButtonProperties flags choose whether, during either state, the label turns transparent or
 * the whole button drops to zero alpha, and the button ignores input while either state is
 * requested.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.HawkinsLoaderSize
import com.netflix.hawkins.consumer.tokens.button.HawkinsButtonDefaults
import com.netflix.hawkins.consumer.tokens.button.colors
import com.netflix.hawkins.consumer.tokens.button.style
import com.netflix.hawkins.consumer.tokens.button.toColor
import com.netflix.hawkins.consumer.tokens.color.TransparentColorToken
import com.netflix.mediaclient.util.withTestTag

const val TEST_TAG_ACTION_BUTTON = "test_tag_action_button"
/**
 * Built from the base tag, giving test_tag_action_button-loading; the success tag below follows
 * the same pattern.
 */
const val TEST_TAG_ACTION_BUTTON_LOADING = "$TEST_TAG_ACTION_BUTTON-loading"
const val TEST_TAG_ACTION_BUTTON_SUCCESS = "$TEST_TAG_ACTION_BUTTON-success"

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    isEnabled: Boolean = true,
    showSuccess: Boolean = false,
    isLoading: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String? = null,
    onSuccessFinished: (() -> Unit)? = null,
) {
    // Set to true on press and never cleared here, so it lasts until this call leaves composition;
    // showSuccess without a prior press shows nothing.
    var clicked by remember { mutableStateOf(false) }

    val isSuccess = showSuccess && clicked
    // Hiding by alpha keeps the button's measured size, so the box and its overlays do not shift.
    val isInvisible =
        properties.invisibleWhenShowingLoading && isLoading ||
            properties.invisibleWhenShowingSuccess && isSuccess

    val actionButtonStyle = when {
        // Only the content colors become transparent, so the label vanishes while the container
        // color and width stay the same.
        properties.hideTextWhenShowingLoading && isLoading ||
            properties.hideTextWhenShowingSuccess && isSuccess -> {
            HawkinsButtonDefaults.colors(
                contentColor = TransparentColorToken.toColor(),
                contentColorPressed = TransparentColorToken.toColor(),
                contentColorHovered = TransparentColorToken.toColor(),
                contentColorFocused = TransparentColorToken.toColor(),
                contentColorDisabled = TransparentColorToken.toColor(),
            )
        }

        else -> HawkinsButtonDefaults.colors()
    }

    // IntrinsicSize.Max sizes the box to the button's widest natural width, so fillMaxWidth below
    // and the centered overlays share the same bounds.
    Box(modifier = modifier.width(IntrinsicSize.Max)) {
        // Input is blocked whenever showSuccess or isLoading is true, even before any press, so
        // taps cannot fire onClick during either state.
        HawkinsButton(
            type = type,
            text = text,
            onClick = {
                clicked = true
                onClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (isInvisible) 0f else 1f)
                .let { if (testTag != null) it.withTestTag(testTag) else it },
            style = HawkinsButtonDefaults.style(actionButtonStyle),
            size = size,
            isEnabled = isEnabled && !showSuccess && !isLoading,
        )

        // Exits with a fade, and entry uses the AnimatedVisibility default.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.align(Alignment.Center),
            exit = fadeOut(),
        ) {
            ActionButtonLoadingIndicator()
        }

        // Shown only when isSuccess is true, and onSuccessFinished is passed through unchanged.
        AnimatedSuccess(
            modifier = Modifier
                .align(Alignment.Center)
                .withTestTag(TEST_TAG_ACTION_BUTTON_SUCCESS),
            visible = isSuccess,
            onFinished = onSuccessFinished,
        )
    }
}

@Composable
private fun BoxScope.ActionButtonLoadingIndicator() {
    // Padding applied after size and clip leaves a 20dp loader area (32 minus 6 on each side)
    // inside the 32dp circle.
    HawkinsLoader(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp)
            .withTestTag(TEST_TAG_ACTION_BUTTON_LOADING),
        size = HawkinsLoaderSize.Standard,
        strokeWidth = 2.dp,
    )
}
