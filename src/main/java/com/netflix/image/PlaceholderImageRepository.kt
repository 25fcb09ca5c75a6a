/*
 * Implements ImageRepository with an internal constructor, so only this module creates instances;
 * RemoteImage uses one as its inspection-mode default, where loading is skipped entirely.
 */
package com.netflix.image

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * See [ProvideLocalImageRepository].
 */
class PlaceholderImageRepository internal constructor() : ImageRepository {
    override suspend fun loadGif(url: String): GifDrawable {
        TODO("Not yet implemented")
    }

    override suspend fun loadBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }

    override suspend fun loadCachedBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }
}
