/*
 * Returns the Play singleton through HawkinsIcon's companion; Java callers reach it via the
 * Utilities class.
 */
@file:JvmName("Utilities")

package com.netflix.hawkins.consumer.icons

public fun HawkinsIcon.Companion.playIcon(): HawkinsIcon {
    return Play
}
