package com.netflix.mediaclient.util

/** The device form factors the SDK tells apart. */
enum class DeviceType {
    PHONE,
    TABLET,
    ANDROID_TV,
    ANDROID_STB,
    CHROME_OS,
    SMART_DISPLAY,
}
