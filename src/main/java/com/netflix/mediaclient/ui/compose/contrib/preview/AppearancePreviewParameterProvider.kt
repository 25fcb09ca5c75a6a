package com.netflix.mediaclient.ui.compose.contrib.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.hawkins.consumer.tokens.CompositeMetrics

/**
 * A [PreviewParameterProvider] that provides all the values from [CompositeMetrics.set].
 */
class AppearancePreviewParameterProvider : PreviewParameterProvider<CompositeMetrics> {
    /**
     * One preview is rendered per value returned by CompositeMetrics.set().
     */
    override val values = CompositeMetrics.set().asSequence()
}
