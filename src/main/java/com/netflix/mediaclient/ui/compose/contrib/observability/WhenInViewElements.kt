package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.ui.node.ModifierNodeElement

// The modifier elements that put the visibility nodes ([WhenInViewNodeGlobal], [WhenInViewNodeLocal])
// on an element: a new node when first applied, the same node given the new values on recomposition.

internal data class WhenInViewModifierNodeGlobal(
    val visibilityThreshold: Float,
    val isEnabled: () -> Boolean,
    val onVisibilityChanged: (Boolean) -> Unit,
) : ModifierNodeElement<WhenInViewNodeGlobal>() {
    override fun create() = WhenInViewNodeGlobal(visibilityThreshold, isEnabled, onVisibilityChanged)

    override fun update(node: WhenInViewNodeGlobal) {
        node.visibilityThreshold = visibilityThreshold
        node.isEnabled = isEnabled
        node.onVisibilityChanged = onVisibilityChanged
    }
}

internal data class WhenInViewModifierNodeLocal(
    val visibilityThreshold: Float,
    val isEnabled: () -> Boolean,
    val onVisibilityChanged: (Boolean) -> Unit,
) : ModifierNodeElement<WhenInViewNodeLocal>() {
    override fun create() = WhenInViewNodeLocal(visibilityThreshold, isEnabled, onVisibilityChanged)

    override fun update(node: WhenInViewNodeLocal) {
        node.visibilityThreshold = visibilityThreshold
        node.isEnabled = isEnabled
        node.onVisibilityChanged = onVisibilityChanged
    }
}
