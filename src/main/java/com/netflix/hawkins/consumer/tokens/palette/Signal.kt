/*
 * Gives ColorToken.HawkinsColors a signal property that returns SignalColor.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

@Suppress("ktlint:standard:property-naming")
public val ColorToken.HawkinsColors.signal: ColorToken get() = SignalColor
