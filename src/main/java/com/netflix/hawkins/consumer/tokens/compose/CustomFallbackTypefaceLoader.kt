/*
 * Turns a CustomFallbackFont into a platform Typeface. The first resource ID becomes the primary
 * family, and each later ID is added as a custom fallback family in list order. The font's weight
 * and slant are then applied to the result, and the suspend path reuses the blocking one.
 */
package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle

import androidx.compose.ui.text.font.AndroidFont
import androidx.core.content.res.ResourcesCompat

internal object CustomFallbackTypefaceLoader : AndroidFont.TypefaceLoader {
  override fun loadBlocking(context: Context, font: AndroidFont): Typeface? {
    // Any other AndroidFont subtype fails here with IllegalArgumentException.
    require(font is CustomFallbackFont) { "Only CustomFallbackFont supported" }
    if (font.fallbackFonts.isNotEmpty()) {
      // A single font needs no fallback chain
      if (font.fallbackFonts.size == 1) {
        return ResourcesCompat.getFont(context, font.fallbackFonts.first())
      }

      val firstFont = FontFamily.Builder(
        Font.Builder(context.resources, font.fallbackFonts.first()).build()
      ).build()

      val typefaceBuilder = Typeface.CustomFallbackBuilder(firstFont)

      // drop(1) skips the primary, so IDs [a, b, c] give primary a, then fallbacks b and c.
      font.fallbackFonts.drop(1).forEach {
        typefaceBuilder.addCustomFallback(
          FontFamily.Builder(
            Font.Builder(context.resources, it).build()
          ).build()
        )
      }
      typefaceBuilder.setStyle(
        FontStyle(
          font.weight.weight,
          if (font.style == androidx.compose.ui.text.font.FontStyle.Italic) {
            FontStyle.FONT_SLANT_ITALIC
          } else {
            FontStyle.FONT_SLANT_UPRIGHT
          }
        )
      )
      return typefaceBuilder.build()
    } else {
      // An empty resource list yields null.
      return null
    }
  }

  override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? {
    return loadBlocking(context, font)
  }
}
