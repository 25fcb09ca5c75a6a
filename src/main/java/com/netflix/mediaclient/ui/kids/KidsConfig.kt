package com.netflix.mediaclient.ui.kids

/** Whether the SDK's screens are in kids mode. */
interface KidsConfig {
    val isKidsModeEnabled: Boolean
}
