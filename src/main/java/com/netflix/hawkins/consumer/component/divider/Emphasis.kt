package com.netflix.hawkins.consumer.component.divider

/**
 * Emphasis for the divider.
 */
enum class Emphasis {
    /**
     * Selects the borderHigh color in HawkinsDivider.
     */
    High,
    /**
     * Selects the borderLow color.
     */
    Low,
}
