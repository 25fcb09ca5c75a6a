package com.netflix.mediaclient.ui

import android.app.Activity
import android.graphics.Color

/** Shows the SDK's dark background behind an SDK screen drawn over the game. */
fun Activity.setSDKBackground() {
    window.decorView.setBackgroundColor(Color.rgb(0x14, 0x14, 0x14))
}
