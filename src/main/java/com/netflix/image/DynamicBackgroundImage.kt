/*
 * Shows a remote image loaded through the provided repository. Each outcome's callback fires from
 * a LaunchedEffect keyed on the url, so it runs after composition rather than during it.
 */
package com.netflix.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * An image loaded from [url] through the screen's [LocalImageRepository]: [loading] while it loads,
 * [onSuccess] once shown, [onError] when it cannot be loaded (also when no repository is provided).
 */
@Composable
fun DynamicBackgroundImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    loading: @Composable BoxScope.() -> Unit = {},
    onSuccess: () -> Unit = {},
    onError: (Throwable) -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    val repository = LocalImageRepository.current
    if (repository == null) {
        // With no repository nothing is drawn, not even the loading slot, and onError gets an
        // IllegalStateException naming the url.
        LaunchedEffect(url) { onError(IllegalStateException("no image repository for $url")) }
        return
    }
    // A null value means no result yet. Reading .value here recomposes this function when the load
    // finishes.
    val result = rememberBitmap(url, repository).value
    when {
        result == null -> Box(modifier = modifier) { loading() }
        result.isSuccess -> {
            Image(
                bitmap = result.getOrThrow().asImageBitmap(),
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale,
            )
            // Keyed on url, so onSuccess fires again only when the url changes, not on every
            // recomposition.
            LaunchedEffect(url) { onSuccess() }
        }
        else -> LaunchedEffect(url) { onError(result.exceptionOrNull()!!) }
    }
}
