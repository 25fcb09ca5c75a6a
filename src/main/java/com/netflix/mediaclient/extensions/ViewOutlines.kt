package com.netflix.mediaclient.extensions

import android.view.View
import android.view.ViewOutlineProvider

/**
 * Sets clipToOutline on View with rounds corners of [radius].
 * A radius of zero or less removes the outline provider.
 */
fun View.applyRoundedOutline(radius: Int) {
    // Providers are cached per radius, so views with equal radii share one instance. For radius <=
    // 0, clipToOutline is left unchanged.
    val outlineProvider = (if (radius > 0) providers.getOrPut(
        providerKey(
            radius = radius,
            topAdjust = false,
        ),
    ) { InsetRoundedOutline(false, radius, false) } else null)?.also {
        clipToOutline = true
    }

    setOutlineProvider(outlineProvider)
}

/**
 * Clips View to a rounded rectangle whose corner radius is half of its padded height.
 */
fun View.applyClip() {
    val provider = providers.getOrPut(
        providerKey(
            bottomAdjust = true,
        ),
    ) { RoundedRectOutline() }
    clipToOutline = true
    outlineProvider = provider
}

/**
 * For example, radius 8 gives "8|false|null" and applyClip gives "null|null|true".
 */
private fun providerKey(
    radius: Int? = null,
    topAdjust: Boolean? = null,
    bottomAdjust: Boolean? = null,
): String = "$radius|$topAdjust|$bottomAdjust"

/**
 * Process-wide cache. Entries are never removed.
 */
private val providers: MutableMap<String, ViewOutlineProvider> = mutableMapOf()
