/*
 * Forwards to com.netflix.image under other names. The LocalImageRepository getter returns that
 * package's local itself, so providing a value under either name sets the same value.
 */
package com.netflix.imageloading

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import com.netflix.image.ImageRepository
import com.netflix.image.placeholderRepository
import com.netflix.image.rememberBitmap

/* The screens' image loading (com.netflix.image) under the names the player card imports. */
val LocalImageRepository: ProvidableCompositionLocal<ImageRepository?> get() = com.netflix.image.LocalImageRepository

fun previewImageRepository(): ImageRepository = placeholderRepository

/**
 * This and rememberBitmapLegacy call the same rememberBitmap, so the two behave identically.
 */
@Composable
fun rememberBitmapApi31(url: String?, repository: ImageRepository): State<Result<Bitmap>?> = rememberBitmap(url, repository)

@Composable
fun rememberBitmapLegacy(url: String?, repository: ImageRepository): State<Result<Bitmap>?> = rememberBitmap(url, repository)
