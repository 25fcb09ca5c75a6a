/*
 * Offers two chip sizes, Small and Standard.
 */
package com.netflix.hawkins.consumer.component.a

/**
 * Chip size
 */
enum class ChipSize {
    Small,
    Standard
}
