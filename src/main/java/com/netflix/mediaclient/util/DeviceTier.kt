package com.netflix.mediaclient.util

/** How capable the device is; the artwork's sizes follow it. */
enum class DeviceTier { LOW, MEDIUM, HIGH }
