package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines the size variants for Hawkins buttons.
 *
 * @param iconSize The size associated with this variant.
 */
enum class HawkinsButtonSize(val iconSize: Dp) {
    /**
     * Small size.
     */
    Small(16.dp),

    /**
     * Standard size.
     */
    Standard(24.dp),


    /**
     * Large size.
     */
    Large(36.dp)
}
