package com.netflix.mediaclient.ui.compose.contrib.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.hawkins.consumer.tokens.ColorMode

/**
 * A [PreviewParameterProvider] that provides all the values from [ColorMode.entries].
 */
class AppearancePreviewParameterProvider : PreviewParameterProvider<ColorMode> {
    /**
     * One preview is rendered per value in ColorMode.entries.
     */
    override val values = ColorMode.entries.asSequence()
}
