package com.netflix.depp.impl.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.grid.columnWidth
import com.netflix.nfgsdk.R

/** A tile's width: a column of the page's grid. */
@Composable
fun tileWidth(): Dp = columnWidth()

/** A tile that stands in for one that could not be shown: the row placeholder's colour. */
@Composable
fun PlaceholderTile(modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .width(tileWidth())
        .aspectRatio(0.75f)
        .clip(RoundedCornerShape(6.dp))
        .background(colorResource(R.color.lolomo_row_dark_placeholder))
)
