/*
 * Glide bitmap transformation that shrinks the source image, tints it with translucent white and
 * blurs it with RenderScript. transform sizes a pooled ARGB_8888 bitmap from the source, applyBlur
 * draws the scaled source and tint onto it, and blur runs the intrinsic blur in place on that same
 * bitmap. On API level 31 (Android 12) and above, each of the three methods throws
 * UnsupportedOperationException before doing any work.
 */
package com.netflix.d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

@Suppress("DEPRECATION")
class BlurTransformation(private val context: Context) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException(
                "BlurTransformation not supported on Android 12 or higher"
            )
        }
        // The size comes from the source, not from outWidth or outHeight; for example, a 1000x600
        // source gives a 500x300 bitmap.
        val desiredWidth = (source.width * BLURRING_SCALE_FACTOR).toInt()
        val desiredHeight = (source.height * BLURRING_SCALE_FACTOR).toInt()
        // The result is drawn into this pooled bitmap, so the returned image is a pool bitmap
        // rather than a new allocation.
        val blurredBitmap = pool.get(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888)
        val result = applyBlur(
            context,
            source,
            blurredBitmap,
            Color.argb(
                BLURRING_OVERLAY_COLOR_ALPHA,
                BLURRING_OVERLAY_COLOR_RED,
                BLURRING_OVERLAY_COLOR_GREEN,
                BLURRING_OVERLAY_COLOR_BLUE
            )
        )
        return BitmapResource.obtain(result, pool)?.get()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is a fixed string, so the cache key does not change if the constants change;
        // cached results made with old values would still match.
        messageDigest.update("blur transformation".toByteArray())
    }

    @Suppress("SameParameterValue")
    @Synchronized
    private fun applyBlur(context: Context, original: Bitmap?, blurred: Bitmap, color: Int): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException(
                "BlurTransformation not supported on Android 12 or higher"
            )
        }
        // With no source, the pooled bitmap is returned without drawing, tinting or blurring.
        if (original == null) {
            return blurred
        }
        val canvas = Canvas(blurred)
        // Scaling the canvas by the same factor used for the bitmap size makes the full source,
        // drawn at 0,0, exactly fill the smaller bitmap.
        canvas.scale(BLURRING_SCALE_FACTOR, BLURRING_SCALE_FACTOR)
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(original, 0f, 0f, paint)
        canvas.drawColor(color)
        // If RenderScript fails, the caller still gets the scaled and tinted bitmap, just without
        // the blur.
        return try {
            blur(context, blurred)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
            blurred
        }
    }

    private fun blur(context: Context, bitmap: Bitmap): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException(
                "BlurTransformation not supported on Android 12 or higher"
            )
        }
        // These are nullable so that the finally block frees only what was created before any
        // failure.
        var renderScript: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            renderScript = RenderScript.create(context)
            renderScript.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(renderScript, input.type)
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blur.setInput(input)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is within range.
            blur.setRadius(BLUR_DEFAULT_RADIUS)
            blur.forEach(output)
            // The blur result overwrites the input bitmap, so the bitmap passed in is also the one
            // returned.
            output.copyTo(bitmap)
            return bitmap
        } finally {
            renderScript?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
    }

    private companion object {
        const val BLURRING_SCALE_FACTOR = 0.5f
        const val BLURRING_OVERLAY_COLOR_ALPHA = 90
        const val BLURRING_OVERLAY_COLOR_RED = 255
        const val BLURRING_OVERLAY_COLOR_GREEN = 255
        const val BLURRING_OVERLAY_COLOR_BLUE = 255
        const val BLUR_DEFAULT_RADIUS = 20.0f
    }
}
