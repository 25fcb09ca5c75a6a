package com.netflix.nfgsdk.internal.qoe.api.metrics

import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycleHub

/** Told when the SDK's UI shows and hides (the hub's [QoeLifecycleHub.Listener.onUiVisible]/[QoeLifecycleHub.Listener.onUiHidden]). */
interface VisibilityListener : QoeLifecycleHub.Listener {
    fun onVisible()
    fun onInvisible()

    override fun onUiVisible() = onVisible()
    override fun onUiHidden() = onInvisible()
}
