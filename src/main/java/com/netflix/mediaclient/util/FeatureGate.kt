package com.netflix.mediaclient.util

import android.os.Build
import android.text.TextUtils

/** The automation features (gameplay events kept for tests): on in debug builds and under Robolectric, as the headless commands. */
object FeatureGate {
    fun isEnabled(): Boolean = BuildConfig.isDebugEnabled() || TextUtils.equals("robolectric", Build.FINGERPRINT)
}
