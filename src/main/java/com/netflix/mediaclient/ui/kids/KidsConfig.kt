package com.netflix.mediaclient.ui.kids

/** Whether the SDK's screens are in kids mode. */
interface KidsConfig {
    fun isKidsModeEnabled(): Boolean
}
