package com.netflix.image

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Failures surface as thrown exceptions. Callers in this package wrap each call in runCatching and
 * expose failed Results.
 */
interface ImageRepository {
    /**
     * Suspends until we have loaded the GIF.
     */
    suspend fun loadGif(url: String): GifDrawable

    /**
     * Suspends until we have loaded the bitmap.
     */
    suspend fun loadBitmap(url: String): Bitmap

    /**
     * Suspends until we have loaded the bitmap.
     */
    suspend fun loadCachedBitmap(url: String): Bitmap
}
