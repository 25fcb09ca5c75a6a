/*
 * Returns the CircleExclamationPoint singleton through HawkinsIcon's companion; Java callers reach
 * it via the CircleExclamationPointAccessor class.
 */
@file:JvmName("CircleExclamationPointAccessor")

package com.netflix.hawkins.consumer.icons

public fun HawkinsIcon.Companion.circleExclamationPointIcon(): HawkinsIcon {
    return CircleExclamationPoint
}
