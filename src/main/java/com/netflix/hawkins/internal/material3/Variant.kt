package com.netflix.hawkins.internal.material3

/** Defines the three different flavors of the components. */
@Suppress("EnumEntryName")
enum class Variant {
    /**
     * Entry order fixes ordinal and values() order.
     */
    Filled,
    Outlined,
    Hawkins
}
