package com.netflix.nfgsdk.visibility

/**
 * Whether any SDK screen is showing; AppVisibilityTracker counts started SDK activities and tells
 * the listeners when that count leaves or returns to zero.
 */
interface SdkUiVisibility {
    fun isSdkUiVisible(): Boolean

    fun addSdkUiListener(item: Listener)

    interface Listener {
        fun onSdkUiVisible()

        fun onSdkUiHidden()
    }
}
