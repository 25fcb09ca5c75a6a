package com.netflix.image

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The [ImageRepository] that [RemoteImage] loads through when none is passed; null until a screen provides one.
 */
val LocalImageRepository: ProvidableCompositionLocal<ImageRepository?> = staticCompositionLocalOf { null }
