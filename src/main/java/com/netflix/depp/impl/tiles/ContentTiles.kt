/*
 * Draws poster tiles in one frame: the width comes from tileWidth, the aspect ratio is 0.75 and
 * the corners are rounded to 6 dp. One tile shows a remote image, and the other is an empty
 * shimmer box shown while content loads.
 */
package com.netflix.depp.impl.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.border.BorderColor
import com.netflix.hawkins.consumer.tokens.colors.tokenColor
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun ContentTile(
    url: String,
    key: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The aspect ratio is width over height, so a tile 90 dp wide is 120 dp tall. The clip comes
    // before clickable, so the touch feedback stays inside the rounded corners. The chained
    // modifier is then given to RemoteImage, which crops the image to fill the frame.
    modifier
        .width(tileWidth())
        .aspectRatio(0.75f)
        .clip(RoundedCornerShape(6.dp))
        .clickable { onClick() }
        .let { modifier ->
            RemoteImage(key, url, modifier, contentScale = ContentScale.Crop)
        }
}

/**
 * Uses the same frame as ContentTile, with no image or click handling. The border uses the same
 * shape, so it follows the clipped corners.
 */
@Composable
fun ShimmerTile(
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .width(tileWidth())
        .aspectRatio(0.75f)
        .clip(shape = RoundedCornerShape(6.dp))
        .border(
            width = 1.dp,
            color = tokenColor(BorderColor),
            shape = RoundedCornerShape(6.dp)
        )
        .shimmerBrush()
)
