/*
 * Offers two chip styles, with and without a border.
 */
package com.netflix.hawkins.consumer.component.a

/**
 * Chip variant
 */
enum class ChipVariant {
    Border,
    Borderless
}
