package com.netflix.d

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.image.RemoteImage

/**
 * An image loaded from [model] (a URL), reached under this name by the logo samples: [RemoteImage] with its error slot.
 */
@Composable
fun NetflixAsyncImage(
    model: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: @Composable BoxScope.(Throwable) -> Unit = {},
) {
    RemoteImage(url = model, contentDescription = contentDescription, modifier = modifier, onError = error)
}
