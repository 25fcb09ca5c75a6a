package com.netflix.mediaclient.util

import android.os.Build

/** Whether the code runs under Robolectric, whose device fingerprint is "robolectric". */
object TestEnvironment {
    @JvmStatic
    fun isRobolectric(): Boolean = Build.FINGERPRINT == "robolectric"
}
