package com.netflix.hawkins.consumer.component.button

/**
 * The kinds of Hawkins button; each picks its own colours from the button theme, and only
 * Supplemental draws a border.
 */
enum class HawkinsButtonType {
    Primary,
    Secondary,
    Tertiary,
    Supplemental,
    Brand,
}
