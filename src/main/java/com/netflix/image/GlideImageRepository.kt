package com.netflix.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The images the SDK's screens show, loaded through Glide off the main thread; a failed load
 * throws, which [RemoteImage] shows as its error slot.
 */
class GlideImageRepository(private val context: Context) : ImageRepository {
    override suspend fun loadGif(url: String): GifDrawable = withContext(Dispatchers.IO) {
        Glide.with(context).asGif().load(url).submit().get()
    }

    override suspend fun loadBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        Glide.with(context).asBitmap().load(url).submit().get()
    }

    override suspend fun loadCachedBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        Glide.with(context).asBitmap().load(url).onlyRetrieveFromCache(true).submit().get()
    }
}
