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
   * @param branded whether the text is branded
   */
  class Text(val text: String, val branded: Boolean = false) : ButtonLabel()

  /**
   * Custom button content provided as a [Composable].
   */
  class Content protected constructor() : ButtonLabel() {
    /**
     * This stays null until set from inside Content, so readers must handle null.
     */
    var content: (@Composable () -> Unit)? = null
      private set
  }
}
