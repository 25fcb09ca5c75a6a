package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.modifiers.TextAutoSizeLayoutScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.component.button.DefaultMinFontSize

@OptIn(ExperimentalFoundationApi::class)
/**
 * Custom [TextAutoSize] implementation that decreases the font size until the text fits on one line. The initial
 * text size will be based on [initialFontSize] but may be decreased down to [minFontSize].
 */
internal data class HawkinsTextAutoSize(
  private val initialFontSize: TextUnit,
  private val minFontSize: TextUnit = DefaultMinFontSize
) : TextAutoSize {
  /**
   * Each step runs a full layout pass, so a wide gap between initialFontSize and minFontSize costs
   * one layout per sp.
   */
  override fun TextAutoSizeLayoutScope.getFontSize(
    constraints: Constraints,
    text: AnnotatedString
  ): TextUnit {
    var currentFontSize = initialFontSize
    // Stays false when even minFontSize still wraps, so the loop can stop without a fitting size.
    var hasFitOnOneLine = false
    // Shrink by one sp at a time until the text takes a single line or the minimum size is passed.
    while (currentFontSize >= minFontSize && !hasFitOnOneLine) {
      val textLayoutResult = performLayout(constraints, text, currentFontSize)
      if (textLayoutResult.lineCount > 1) {
        // Example: initial 16sp, min 12sp tries 16, 15, 14, 13, 12. If 12 still wraps, the size
        // drops to 11 and the loop ends.
        currentFontSize = (currentFontSize.value - 1f).sp
      } else {
        hasFitOnOneLine = true
      }
    }
    // When nothing fits, minFontSize is returned even though the text takes more than one line.
    return if (hasFitOnOneLine) currentFontSize else minFontSize
  }

  companion object
}
