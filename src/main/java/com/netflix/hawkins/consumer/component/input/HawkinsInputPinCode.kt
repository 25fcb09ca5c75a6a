/*
 * A PIN-code entry built from a BasicTextField shrunk to a hairline, with a row of bordered boxes
 * drawn over the layout to show each digit and a blinking cursor. The public entry point sets
 * left-to-right layout and hands off to InputPinCodeContent. That function keeps a TextFieldValue
 * in step with the caller's text, lets through digits only up to length, and reports each edit
 * through onChangeText. PinInnerTextField draws one DigitDecoration per position, and each box
 * wraps its digit in Cursor, which draws through drawCursor. An optional description and
 * validation message sit below the field.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ForegroundDefault
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.inputPinCode
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.internal.hawkinsModifier as withHawkinsDefaults

/**
 * The field is controlled by the caller. Edits are only reported through onChangeText, and the
 * boxes always render the text parameter. If the caller does not pass the new value back, the sync
 * check in InputPinCodeContent resets the field to the old text on the next recomposition.
 */
@Composable
fun HawkinsInputPinCode(
  /**
   * The callback that is triggered when the input service updates the text. An updated text comes
   * as a parameter of the callback.
   */
  onChangeText: (String) -> Unit,
  modifier: Modifier = Modifier,
  /**
   * Optional length of the pin entry. Defaults to 4 digits.
   */
  length: Int = 4,
  /**
   * The current value to display in this text field.
   */
  text: String = "",
  /**
   * Optional size of the digit boxes. Defaults to standard.
   */
  size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
  /**
   * Validation state and message shown below the field.
   */
  validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
  /**
   * Optional description text message.
   */
  description: String? = null,
  /**
   * Optional boolean for the enabled look of the field. Defaults to true (enabled).
   */
  enabled: Boolean = true,
  /**
   * Optional callback for the keyboard's Done (IME) action.
   */
  onEnterKey: (() -> Unit)? = null,
  /**
   * Optional parameter to customize the component
   */
  inputPinCodeTheme: HawkinsTheme.InputPinCode = ValidityKey.inputPinCode(),
) {
  /**
   * Digits are always laid out left to right.
   */
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    InputPinCodeContent(
        modifier = modifier,
        inputPinCodeTheme = inputPinCodeTheme,
        text = text,
        onEnterKey = onEnterKey,
        length = length,
        onChangeText = onChangeText,
        enabled = enabled,
        validation = validation,
        description = description,
        size = size,
    )
  }
}

/**
 * Holds the focus flag and the editing state, wires both into BasicTextField, and places the
 * optional description and validation message below it in a Column.
 */
@Composable
private fun InputPinCodeContent(
    modifier: Modifier,
    inputPinCodeTheme: HawkinsTheme.InputPinCode,
    text: String,
    onEnterKey: (() -> Unit)?,
    length: Int,
    onChangeText: (String) -> Unit,
    enabled: Boolean,
    validation: HawkinsInputPinCodeValidation,
    description: String?,
    size: HawkinsInputPinCodeSize,
) {
  // Set from onFocusChanged and passed down as hasFocus. The cursor and the active border only
  // appear while this is true.
  var isFocused by remember { mutableStateOf(false) }
  // We use the TextFieldValue to control the selection and cursor positions
  val state = remember {
    // remember has no key, so this initial value is built once with the cursor at the end. Later
    // changes to text are handled by the check below, not by this block.
    mutableStateOf(
        TextFieldValue(
            text = text,
            selection = TextRange(text.length),
        )
    )
  }
  // Keep the field in step with the text passed in, for example after the caller clears it.
  if (state.value.text != text) {
    // This runs during composition. It only writes when the texts differ, so an edit the caller
    // echoes back keeps the user's selection. For example, if the caller resets "1234" to "", the
    // state becomes "" with the cursor at 0.
    state.value = TextFieldValue(text = text, selection = TextRange(text.length))
  }

  // spaceValidationTop is the gap between the pin row and the message column when both are
  // present.
  Column(
      horizontalAlignment = Alignment.Start,
      modifier = modifier.withHawkinsDefaults(),
      verticalArrangement = Arrangement.spacedBy(inputPinCodeTheme.dimensions.spaceValidationTop),
  ) {
    // hasFocus counts focus held by any child as well as the field itself. The SmsOtpCode content
    // type lets autofill offer one-time codes from SMS.
    val inputModifier =
        Modifier.onFocusChanged { isFocused = it.hasFocus }
            .align(Alignment.CenterHorizontally)
            .semantics { contentType = ContentType.SmsOtpCode }

    // onValueChange filters before it truncates. With length 4, a paste of "12a3-456" keeps
    // "123456" and then "1234". copy keeps the incoming selection. NumberPassword asks for a
    // numeric keypad, and Done calls onEnterKey only when one is supplied. decorationBox receives
    // the caller's text rather than state.value.text.
    BasicTextField(
        modifier = inputModifier,
        value = state.value,
        onValueChange = {
          // Allow digits only, enforce max length, and preserve selection/cursor position
          val digitsOnly = it.text.filter { ch -> ch.isDigit() }
          val limited = digitsOnly.take(length)
          state.value = it.copy(text = limited)

          onChangeText(state.value.text)
        },
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
        keyboardActions = KeyboardActions(onDone = { onEnterKey?.invoke() }),
        decorationBox = {
          PinInnerTextField(
              length = length,
              text = text,
              validation = validation,
              enabled = enabled,
              size = size,
              inputPinCodeTheme = inputPinCodeTheme,
              hasFocus = isFocused,
              innerTextField = it,
          )
        },
    )

    // && binds before ||. The column therefore appears either when the field is enabled and the
    // message is non-blank, or whenever a description is given.
    if (enabled && validation.message.isNotBlank() || description != null) {
      Column(
          modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        description?.let {
          HawkinsText(
              text = it,
              color = inputPinCodeTheme.colors.foregroundDescription,
              style = inputPinCodeTheme.typographies.textMessage,
              modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
              textAlign = TextAlign.Center,
          )
        }

        if (validation.message.isNotBlank()) {
          // The Default state matches none of the three listed branches, so its message falls
          // through to the ForegroundDefault colour.
          val messageColor =
              when (validation) {
                is HawkinsInputPinCodeValidation.Error -> inputPinCodeTheme.colors.foregroundMessageError
                is HawkinsInputPinCodeValidation.Warning -> inputPinCodeTheme.colors.foregroundMessageWarning
                is HawkinsInputPinCodeValidation.Success -> inputPinCodeTheme.colors.foregroundMessageSuccess
                else -> resolveColor(ForegroundDefault)
              }
          // The test tag lets UI tests find the validation message.
          HawkinsText(
              text = validation.message,
              color = messageColor,
              style = inputPinCodeTheme.typographies.textMessage,
              modifier = Modifier.align(Alignment.CenterHorizontally).testTag("PinEntryValidationMessage"),
              textAlign = TextAlign.Center,
          )
        }
      }
    }
  }
}

/**
 * Renders the decoration for the field. The real text field is kept in composition but drawn at
 * hairline size, and a row of per-digit boxes provides what the user sees.
 */
@Composable
private fun PinInnerTextField(
    length: Int,
    text: String,
    validation: HawkinsInputPinCodeValidation,
    enabled: Boolean,
    size: HawkinsInputPinCodeSize,
    inputPinCodeTheme: HawkinsTheme.InputPinCode,
    hasFocus: Boolean,
    innerTextField: @Composable () -> Unit,
) {
  // full is true once every box holds a digit. DigitDecoration then keeps the cursor on the last
  // box instead of moving past the row.
  val full = text.length == length

  // innerTextField must still be composed so the field can take focus and keyboard input. The
  // Dp.Hairline size keeps its own text from showing.
  Box(modifier = Modifier.size(Dp.Hairline)) {
    innerTextField()
  }

  Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
    // One box is drawn per index from 0 to length minus 1, and a length of 0 gives an empty row. A
    // spacer goes only between neighbouring boxes, so length 4 gives 3 spacers.
    val list = (0..<length).toList()
    list.forEachIndexed { idx, _ ->
      DigitDecoration(
          index = idx,
          text = text,
          validation = validation,
          enabled = enabled,
          pinCodeSize = size,
          hasFocus = hasFocus,
          full = full,
          inputPinCodeTheme = inputPinCodeTheme,
      )
      if (idx < length - 1) {
        Spacer(modifier = Modifier.width(inputPinCodeTheme.dimensions.spaceBetweenItems))
      }
    }
  }
}

/**
 * Draws one digit box. It chooses the border colours from the validation state and the padding and
 * text style from the size. It then decides whether this box shows the cursor and renders its
 * digit inside Cursor.
 */
@Composable
private fun DigitDecoration(
    index: Int,
    text: String,
    validation: HawkinsInputPinCodeValidation,
    enabled: Boolean,
    pinCodeSize: HawkinsInputPinCodeSize,
    hasFocus: Boolean,
    full: Boolean,
    inputPinCodeTheme: HawkinsTheme.InputPinCode,
    modifier: Modifier = Modifier,
) {
  // Only Default has a separate focused colour. Error, Warning and Success use the same colour for
  // both, so the box holding the cursor looks like the others.
  val (borderColor, activeBorderColor) =
      when (validation) {
        is HawkinsInputPinCodeValidation.Default -> {
          Pair(
              inputPinCodeTheme.colors.border,
              inputPinCodeTheme.colors.borderFocused,
          )
        }
        is HawkinsInputPinCodeValidation.Error -> {
          Pair(
              inputPinCodeTheme.colors.borderError,
              inputPinCodeTheme.colors.borderError,
          )
        }
        is HawkinsInputPinCodeValidation.Warning -> {
          Pair(
              inputPinCodeTheme.colors.borderWarning,
              inputPinCodeTheme.colors.borderWarning,
          )
        }
        is HawkinsInputPinCodeValidation.Success -> {
          Pair(
              inputPinCodeTheme.colors.borderSuccess,
              inputPinCodeTheme.colors.borderSuccess,
          )
        }
      }
  // The cursor sits on the next empty box, or on the last box when full. With length 4, text "12"
  // puts it on index 2. Text "1234" matches no index by length, so the full case puts it on index
  // 3. Either way it shows only while focused.
  val showCursor =
      (text.length == index || full && text.length - 1 == index) && hasFocus
  val (horizontalPadding, verticalPadding, textStyle) =
      when (pinCodeSize) {
        HawkinsInputPinCodeSize.Small ->
            Triple(
                inputPinCodeTheme.dimensions.spaceHorizontalSmall,
                inputPinCodeTheme.dimensions.spaceVerticalSmall,
                inputPinCodeTheme.typographies.textSmall,
            )
        HawkinsInputPinCodeSize.Standard ->
            Triple(
                inputPinCodeTheme.dimensions.spaceHorizontal,
                inputPinCodeTheme.dimensions.spaceVertical,
                inputPinCodeTheme.typographies.text,
            )
      }
  // The border comes before padding, so the padding falls inside the border. IntrinsicSize.Max
  // sizes the box to its content's widest intrinsic width.
  val modifier =
      modifier
          .border(
              width = inputPinCodeTheme.dimensions.borderWidth,
              color = if (showCursor) activeBorderColor else borderColor,
              shape = RoundedCornerShape(inputPinCodeTheme.dimensions.borderRadius),
          )
          .width(IntrinsicSize.Max)
          .padding(
              horizontal = horizontalPadding,
              vertical = verticalPadding,
          )
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    val localDensity = LocalDensity.current
    // This starts as the font size in pixels as an estimate. onTextLayout then replaces it with
    // the measured text height, which drawCursor uses for the length of the line.
    val textHeight = remember { mutableFloatStateOf(localDensity.run { textStyle.fontSize.toPx() }) }
    // filled is true only on the box holding the last typed digit. When full, that is the cursor
    // box, so the cursor is drawn after the digit. Otherwise the cursor box is empty and the line
    // is centred.
    Cursor(
        filled = text.length == index + 1,
        color = inputPinCodeTheme.colors.foreground,
        visible = showCursor,
        textHeightPixel = textHeight.floatValue,
        textStyle = textStyle,
        modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
    ) {
      // Boxes beyond the typed text show an empty string, so no index past the end is read.
      Text(
          text = if (index >= text.length) "" else text[index].toString(),
          modifier = Modifier.align(Alignment.Center),
          color = if (enabled) inputPinCodeTheme.colors.foreground else inputPinCodeTheme.colors.foregroundDisabled,
          onTextLayout = { textHeight.floatValue = it.size.height.toFloat() },
          style = textStyle,
      )
    }
  }
}

/**
 * Stacks a placeholder digit, the given content and, when visible, a blinking vertical line drawn
 * on a Canvas over the same box.
 */
@Composable
private fun Cursor(
    filled: Boolean,
    color: Color,
    visible: Boolean,
    textHeightPixel: Float,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
  val infiniteTransition = rememberInfiniteTransition(label = "cursor")

  // The keyframes override the start and end values. The line is fully opaque for the first half
  // second and transparent for the second, repeating every 1000 ms.
  val alpha by
      infiniteTransition.animateFloat(
          initialValue = 1f,
          targetValue = 0f,
          animationSpec =
              infiniteRepeatable(
                  animation =
                      keyframes {
                        durationMillis = 1000
                        1f at 0
                        1f at 499
                        0f at 500
                        0f at 999
                      },
              ),
          label = "cursor color",
      )
  // Holds the width reported after wrapContentWidth, which the placeholder keeps at least one
  // digit wide. It reads 0 until the first layout pass reports a size.
  val textWidth = remember { mutableIntStateOf(0) }

  Box(
      modifier =
          modifier
              .wrapContentWidth()
              .onGloballyPositioned {
                textWidth.intValue = it.size.width
              }
  ) {
    // Invisible placeholder that keeps the box one digit wide
    Text(
        text = "0",
        modifier = Modifier.semantics { invisibleToUser() }.align(Alignment.Center),
        color = resolveColor(ForegroundDefault),
        style = textStyle,
    )
    content()

    if (visible) {
      // matchParentSize gives the Canvas the box's size, which drawCursor reads as drawScope.size.
      Canvas(modifier = Modifier.fillMaxWidth().matchParentSize()) {
        drawCursor(
            alpha = alpha,
            filled = filled,
            color = color,
            textWidth = textWidth.intValue.toFloat(),
            textHeightPixel = textHeightPixel,
            drawScope = this,
        )
      }
    }
  }
}

/**
 * Computes where the cursor goes from the draw area, the measured text height and the content
 * width, then draws a 1 dp line at the given alpha.
 */
private fun drawCursor(
    alpha: Float,
    filled: Boolean,
    color: Color,
    textWidth: Float,
    textHeightPixel: Float,
    drawScope: DrawScope,
) {
  // Vertically centred line as tall as the text; after the digit when filled, else in the middle
  val top = (drawScope.size.height - textHeightPixel) / 2f
  // For example, with filled, textWidth 30 px and density 2, x is 32. With a box 60 px tall and
  // text 40 px tall, top is 10 and the line runs from 10 to 50.
  val xPosition =
      if (filled) textWidth + drawScope.run { 1.dp.toPx() } else drawScope.size.width / 2f
  drawScope.drawLine(
      color = color.copy(alpha = alpha),
      start = Offset(xPosition, top),
      end = Offset(xPosition, top + textHeightPixel),
      strokeWidth = drawScope.run { 1.dp.toPx() },
  )
}
