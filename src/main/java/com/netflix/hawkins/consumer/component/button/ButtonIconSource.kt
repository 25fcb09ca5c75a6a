package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Represents the source of an icon in a Hawkins button icon asset.
 */
sealed class ButtonIconSource {
    /**
     * An icon from the Hawkins icon set.
     */
    class Icon(val icon: HawkinsIcon) : ButtonIconSource()

    /**
     * A custom composable icon content.
     */
    class Content(val content: @Composable () -> Unit) : ButtonIconSource()
}
