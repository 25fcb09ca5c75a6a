/*
 * Produces share-sheet content: a content URI for the app's icon, and a share string.
 * getShareImageUri gets the icon from PackageManager, flattens it with drawableToBitmap, writes it
 * as a PNG to images/share_preview.png under the cache directory, and exposes the file through
 * FileProvider. Each call overwrites that one file, and any failure is logged and returns a null
 * URI.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ShareUtils {

    /**
     * Retrieves the app's icon and returns a content:// URI pointing to it.
     */
    @JvmStatic
    fun getShareImageUri(context: Context): Uri? {
        return try {
            val pm = context.packageManager
            val icon = pm.getApplicationIcon(
                pm.getApplicationInfo(context.packageName, 0)
            )
            // A null bitmap means drawableToBitmap has already logged the error.
            val bitmap = drawableToBitmap(icon) ?: return null

            val cacheDir = File(context.cacheDir, "images")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val file = File(cacheDir, "share_preview.png")
            if (file.exists()) file.delete()

            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }

            // The authority must match a FileProvider declared as <package>.fileprovider;
            // otherwise getUriForFile throws, and the generic catch returns null.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("ShareUtils", "Package name not found", e)
            null
        } catch (e: IOException) {
            Log.e("ShareUtils", "Failed to write app icon to file", e)
            null
        } catch (e: Exception) {
            Log.e("ShareUtils", "Failed to retrieve app icon URI for share sheet", e)
            null
        }
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        return try {
            when (drawable) {
                is BitmapDrawable -> drawable.bitmap

                else -> {
                    // A drawable with no intrinsic size reports -1, and is then drawn at 256 by
                    // 256.
                    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 256
                    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 256
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // draw paints only inside the drawable's bounds, so the bounds are first
                    // stretched to cover the whole bitmap.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }
            }
        } catch (e: Exception) {
            Log.e("ShareUtils", "Failed to convert drawable to bitmap", e)
            null
        }
    }

    // Builds the message and URL for sharing
    @JvmStatic
    fun shareText(config: ShareModalConfig): String {
        // Each part is trimmed, and then the joined text is trimmed again: " Hi " and "u" give
        // "Hi", a newline, then "u", while an empty message gives just "u".
        return "${config.message.trim()}\n${config.url.trim()}".trim()
    }
}
