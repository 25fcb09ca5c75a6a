/*
 * Draws one cell of a PIN-code input: a bordered box holding one character of the entered text
 * and, when this cell is active, a blinking vertical cursor. DigitDecoration picks the border
 * colour, padding and text style from theme tokens by validation state and size. It then passes
 * the digit Text to CursorDecoration as content. The Text's measured height goes into remembered
 * state, which CursorDecoration reads as the cursor length. CursorDecoration measures its own
 * width and draws the cursor either centred or just past that width.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.colors.PlaceholderTextColor
import com.netflix.hawkins.consumer.tokens.resolve.toColor

@Composable
fun DigitDecoration(
    index: Int,
    pinCodeText: String,
    validation: HawkinsInputPinCodeValidation,
    isFocused: Boolean,
    size: HawkinsInputPinCodeSize,
    showCursor: Boolean,
    filled: Boolean,
    tokens: HawkinsTheme.InputPinCode,
    modifier: Modifier = Modifier,
) {
    // Only Error gives the active cell a different border colour, the error text colour; every
    // other state uses one colour for both.
    val (borderColor, activeBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Error -> Pair(
            tokens.colors().errorBorderDefaultColor(),
            tokens.colors().errorTextDefaultColor()
        )

        is HawkinsInputPinCodeValidation.Success -> Pair(
            tokens.colors().successBorderDefaultColor(),
            tokens.colors().successBorderDefaultColor()
        )

        is HawkinsInputPinCodeValidation.Default -> Pair(
            tokens.colors().borderDefaultColor(),
            tokens.colors().borderDefaultColor()
        )

        is HawkinsInputPinCodeValidation.Warning -> Pair(
            tokens.colors().warningBorderDefaultColor(),
            tokens.colors().warningBorderDefaultColor()
        )
    }

    // The cursor belongs to the next empty cell, or to the last typed cell once every cell is
    // filled. For example, text "12" puts it on index 2, and filled text "1234" puts it on index
    // 3; showCursor must also be true.
    val shouldShowCursor =
        (pinCodeText.length == index || (filled && pinCodeText.length - 1 == index)) && showCursor

    val borderColorToShow = when {
        shouldShowCursor -> {
            activeBorderColor
        }

        else -> {
            borderColor
        }
    }

    val (horizontalPadding, verticalPadding, textStyle) = when (size) {
        HawkinsInputPinCodeSize.Small -> Triple(
            tokens.dimensions().horizontalPaddingSmall(),
            tokens.dimensions().verticalPaddingSmall(),
            tokens.typography().textStyleSmall()
        )

        HawkinsInputPinCodeSize.Standard -> Triple(
            tokens.dimensions().horizontalPaddingRegular(),
            tokens.dimensions().verticalPaddingRegular(),
            tokens.typography().textStyleRegular()
        )
    }

    // The border comes before the padding, so the padding sits inside the border.
    val modifiersChain = modifier
        .border(
            width = tokens.dimensions().borderWidth(),
            color = borderColorToShow,
            shape = RoundedCornerShape(tokens.dimensions().radius())
        )
        .width(IntrinsicSize.Max)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)

    Box(
        modifier = modifiersChain,
        contentAlignment = Alignment.TopStart
    ) {
        val density = LocalDensity.current
        // The cursor length starts as the font size in pixels. It is replaced by the laid-out text
        // height once onTextLayout runs. Because remember has no keys, the measured value survives
        // recomposition.
        val cursorOffsetYPx = remember { mutableFloatStateOf(with(density) { textStyle.fontSize.toPx() }) }
        val layoutModifiers = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()

        // isLocated is true when this cell holds the last typed character, so the cursor is drawn
        // after the digit instead of centred. For example, text "123" sets it for index 2.
        CursorDecoration(pinCodeText.length == index + 1, tokens.colors().hiddenTextDefaultColor(), shouldShowCursor, cursorOffsetYPx.floatValue, textStyle, layoutModifiers) {
            // Cells beyond the typed text show an empty string.
            val text = if (index >= pinCodeText.length) "" else pinCodeText[index].toString()

            val modifier = Modifier.align(Alignment.Center)
            // While focused, the digit uses the theme's hidden-text colour, the same colour used
            // for the cursor. Otherwise it uses the default text colour.
            val color =
                if (isFocused) tokens.colors().hiddenTextDefaultColor() else tokens.colors().textDefaultColor()
            Text(
                text = text,
                modifier = modifier,
                color = color,
                style = textStyle,
                onTextLayout = {
                    cursorOffsetYPx.floatValue = it.size.height.toFloat()
                }
            )
        }
    }
}

@Composable
private fun CursorDecoration(
    isLocated: Boolean,
    cursorColor: Color,
    showCursor: Boolean,
    cursorOffsetYPx: Float,
    cursorTextStyle: TextStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val transition = rememberInfiniteTransition(label = "cursor")
    // Alpha stays at 1 for the first half of each 1000 ms cycle and drops straight to 0 for the
    // second half. This gives an on/off blink rather than a fade.
    val cursorAlpha by transition.animateFloat(
        1f,
        0f,
        infiniteRepeatable(animation = keyframes {
            durationMillis = 1000
            1f at 0
            1f at 499
            0f at 500
            0f at 999
        }),
        label = "cursor color"
    )

    val cursorHorizontalOffsetXdp = 1.dp
    // Holds the box width in pixels, written after layout by onGloballyPositioned. It is 0 until
    // the first positioning pass.
    val cursorHorizontalOffsetXPx = remember { mutableIntStateOf(0)}

    val modifiersChain = modifier
        .wrapContentWidth()
        .onGloballyPositioned { coordinates ->
            cursorHorizontalOffsetXPx.value = coordinates.size.width
        }

    Box(
        modifier = modifiersChain,
        contentAlignment = Alignment.TopStart
    ) {
        // Invisible placeholder digit that gives the box the size of one character
        Text(
            text = "0",
            modifier = Modifier
                .semantics { invisibleToUser() }
                .align(Alignment.Center),
            color = PlaceholderTextColor.toColor(),
            style = cursorTextStyle
        )

        content()

        if (showCursor) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize(),
            ) {
                // Centres the cursor vertically. For example, a canvas 60 px tall with a 40 px
                // cursor gives a line from y = 10 to y = 50.
                val cursorOffsetY = (this.size.height - cursorOffsetYPx) / 2
                // A located cursor sits one dp past the measured box width. Otherwise it is
                // centred on the canvas width.
                val cursorOffsetX = if(isLocated) {
                    cursorHorizontalOffsetXPx.value + cursorHorizontalOffsetXdp.toPx()
                } else {
                    this.size.width / 2
                }
                drawLine(
                    color = cursorColor.copy(alpha = cursorAlpha),
                    start = Offset(cursorOffsetX, cursorOffsetY),
                    end = Offset(
                        cursorOffsetX, cursorOffsetY + cursorOffsetYPx
                    ),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }
}
