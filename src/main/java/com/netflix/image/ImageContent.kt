/*
 * Loads images through an ImageRepository inside Compose and exposes each load as observable
 * Result state. rememberBitmap, rememberCachedBitmap and RemoteImage each use produceState keyed
 * on url: the state goes back to null when url changes, then holds the repository's success or
 * failure, and a null url becomes a failed Result. RemoteImage renders null as the placeholder
 * slot, success as an Image painted from the drawable, and failure as the onError slot. In
 * inspection mode it skips loading and has ImagePlaceholder draw a green outlined frame with a
 * centered label.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.Text

/**
 * Shared default for inspection mode, where RemoteImage never calls the repository.
 */
val placeholderRepository: ImageRepository = PlaceholderImageRepository()

@Composable
fun rememberBitmap(url: String?, repository: ImageRepository): State<Result<Bitmap>?> {
    // Only url is a key, so passing a different repository with the same url does not restart the
    // load; the first launched producer keeps its captured repository.
    return produceState<Result<Bitmap>?>(initialValue = null, url) {
        // Clearing first makes a url change read as loading instead of briefly showing the
        // previous url's result, since the state holder survives the restart.
        value = null
        // A null url or a repository exception ends up as Result.failure rather than propagating
        // out of the producer.
        value = runCatching {
            url ?: throw IllegalArgumentException("url is null")
            repository.loadBitmap(url)
        }
    }
}

@Composable
fun rememberCachedBitmap(url: String?, repository: ImageRepository): State<Result<Bitmap>?> {
    // Same flow as rememberBitmap, but the load goes through loadCachedBitmap.
    return produceState<Result<Bitmap>?>(initialValue = null, url) {
        value = null
        value = runCatching {
            url ?: throw IllegalArgumentException("url is null")
            repository.loadCachedBitmap(url)
        }
    }
}

/**
 * An image loaded from a URL through an [ImageRepository].
 */
@Composable
fun RemoteImage(
    /**
     * The URL to load.
     */
    url: String?,

    /**
     * Content description for accessibility.
     */
    contentDescription: String?,

    /**
     * Is applied to the image slot.
     */
    modifier: Modifier = Modifier,

    /**
     * If unspecified, will use the one provided by [ProvideLocalImageRepository].
     */
    repository: ImageRepository = if (LocalInspectionMode.current) placeholderRepository else LocalImageRepository.current
        ?: throw IllegalArgumentException("imageRepository is required if you're not using `ProvideLocalImageRepository`"),

    /**
     * Shown while the image is loading.
     */
    placeholder: @Composable BoxScope.() -> Unit = {},

    /**
     * Called on successful load.
     */
    onSuccess: () -> Unit = {},

    /**
     * Shown if we haven't been able to load the image.
     */
    onError: @Composable BoxScope.(Throwable) -> Unit = {},

    /**
     * Identical to [Image]'s alignment.
     */
    alignment: Alignment = Alignment.Center,

    /**
     * @see [Image]
     */
    contentScale: ContentScale = ContentScale.Fit,

    /**
     * @see [Image]
     */
    alpha: Float = DefaultAlpha,

    /**
     * @see [Image]
     */
    colorFilter: ColorFilter? = null,

    /**
     * Shown on the placeholder if LocalInspectionMode.current
     */
    label: String? = "$contentDescription\n$url"
) {
    // Previews draw a labelled frame and never touch the repository, which is why the repository
    // default can be placeholderRepository there.
    if (LocalInspectionMode.current) {
        ImagePlaceholder(
            modifier = modifier,
            text = label,
        )
    } else {
        /*
            We just show the result after loading without any animation.
         */
        val resultState = produceState<Result<Drawable>?>(initialValue = null, url) {
            value = null
            value = runCatching {
                url ?: throw IllegalArgumentException("url is null")
                // The GifDrawable returned here is a Drawable, so it fits the Result<Drawable>
                // state type.
                repository.loadGif(url)
            }
        }

        // Null covers both the first load and the moment right after a url change.
        when (val result = resultState.value) {
            null -> {
                Box(
                    modifier = modifier,
                ) {
                    placeholder()
                }
            }
            else -> {
                // A Result holds either a value or an exception, so exactly one of this branch and
                // the onError branch renders.
                result.getOrNull()?.let { value ->
                    Image(
                        painter = rememberDrawablePainter(value),
                        contentDescription = contentDescription,
                        modifier = modifier,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter,
                    )

                    // Called from the composition body, so it runs again on every recomposition
                    // while the loaded image is shown.
                    onSuccess()
                }

                result.exceptionOrNull()?.let { error ->
                    Box(
                        modifier = modifier,
                    ) {
                        onError(error)
                    }
                }
            }
        }
    }
}

@Composable
private fun ImagePlaceholder(
    modifier: Modifier = Modifier,
    text: String? = null
) {
    Box(modifier = modifier) {
        // The canvas fills the Box, so the frame takes whatever size the caller's modifier gives.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawPlaceholderFrame()
        }

        // The label defaults to "$contentDescription\n$url", so text is shown unless the caller
        // passes null explicitly.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                color = DefaultTextColor,
                style = DefaultTextStyle,
                textAlign = TextAlign.Center,
            )
        }
    }
}

private fun DrawScope.drawPlaceholderFrame() {
    val stroke = Stroke(2f)
    // Insetting by half the stroke keeps the stroke inside the canvas: a 2px stroke on a 100x60
    // canvas gives topLeft (1,1) and size 98x58, so the stroke spans 0 to 100.
    val offset = Offset(stroke.width / 2f, stroke.width / 2f)
    // The right side still reads DrawScope.size; from here on the canvas size must be read as
    // this.size.
    val size = Size(size.width - stroke.width, size.height - stroke.width)
    val color = Color.Green

    drawOval(
        color = color,
        topLeft = offset,
        size = size,
        style = stroke,
    )

    drawRect(
        color = color,
        topLeft = offset,
        size = size,
        style = stroke,
    )


    // The diagonals use the full canvas size, not the inset, running corner to corner.
    drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(this.size.width, this.size.height),
        strokeWidth = stroke.width,
    )

    // No strokeWidth is passed, so this line uses drawLine's default width, not the 2px stroke.
    drawLine(
        color = color,
        start = Offset(0f, this.size.height),
        end = Offset(this.size.width, 0f),
    )
}
