package com.netflix.mediaclient.util

import android.graphics.Bitmap

/** Bitmap helpers for the screens. */
object BitmapUtils {
    /**
     * The bitmap prepared for drawing: a software ARGB_8888 copy when it is in another
     * configuration (hardware bitmaps cannot be drawn into), else the bitmap itself.
     */
    fun process(bitmap: Bitmap): Bitmap =
        if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
}
