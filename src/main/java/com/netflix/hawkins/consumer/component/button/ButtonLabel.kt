package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable

/**
 * The [ButtonLabel] represents the content within the button component.
 */
internal sealed class ButtonLabel {
  /**
   * Standard button content has a configurable display text.
   *
   * @param text the display text
   * @param autoSize whether the text is auto-sized to fit one line
   */
  class Text(val text: String, val autoSize: Boolean = false) : ButtonLabel()

  /**
   * Custom button content provided as a [Composable].
   */
  class Content(val content: @Composable () -> Unit) : ButtonLabel()
}
