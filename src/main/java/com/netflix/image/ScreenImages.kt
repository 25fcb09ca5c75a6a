package com.netflix.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

// The remote images the game menu, discovery and game detail screens call, under the names and
// parameters they call them by: each is a [RemoteImage].

/** A remote image with its error slot named [error]. */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: @Composable BoxScope.(Throwable) -> Unit,
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, onError = error, contentScale = contentScale)

/** A player's picture, [error] shown when it cannot be loaded. */
@Composable
fun Picture(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: @Composable BoxScope.(Throwable) -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, onError = error, contentScale = contentScale)

/** A profile's avatar, [placeholder] shown while it loads. */
@Composable
fun AvatarImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)

/** A remote image, [placeholder] shown while it loads and [error] when it cannot. */
@Composable
fun HawkinsNetworkImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: @Composable BoxScope.() -> Unit = {},
    error: @Composable BoxScope.(Throwable) -> Unit = {},
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, onError = error, contentScale = contentScale)

/** A remote image (the game detail page's media). */
@Composable
fun HawkinsImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)

/** A remote image (the game detail page's billboard). */
@Composable
fun LazyImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)

/** A remote image (the game detail page's landscape billboard). */
@Composable
fun NetflixImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)

/** A game card's image from [model] (a URL); [options] are the card's image options. */
@Composable
fun AsyncImage(
    model: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    options: Any? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
