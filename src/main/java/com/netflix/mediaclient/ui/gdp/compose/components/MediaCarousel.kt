/*
 * Shows a horizontal row of poster images, sized from the device orientation and the game's
 * orientation, and opens a full-screen viewer when one is tapped. MediaCarousel divides the screen
 * width by a fractional visible count and takes each height from a fixed aspect ratio. Flings
 * settle so an item rests at a fixed pixel offset from the row start. Each item keeps its own
 * saved open flag, and ImageDialog gets the whole list plus the tapped index so it can start there
 * and page through full-size images.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.Spacer
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.netflix.image.HawkinsImage
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.theme.colorScheme
import com.netflix.hawkins.consumer.icons.Close
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.backgroundCanvas
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.toColor
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.util.dpToPx

@Composable
fun ColumnScope.MediaCarousel(
    orientation: GameOrientation,
    posters: List<String>,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    // A fractional count lets the next poster peek in at the edge. For example, a portrait device
    // showing a landscape game uses 1.2, which is one full item plus a fifth of the next. The else
    // branch covers orientations that are neither portrait nor landscape.
    val visibleItems = when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> if (orientation == GameOrientation.PORTRAIT) 4.6f else 2.6f
        Configuration.ORIENTATION_PORTRAIT -> if (orientation == GameOrientation.PORTRAIT) 2.2f else 1.2f
        else -> 2.2f
    }
    // This is the configuration's full screen width, so item size follows the screen rather than
    // the row's measured width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The width is converted to pixels because SnapPosition works in pixels.
    val snapOffset = dpToPx(20.dp).toInt()
    // The ratios are width over height: 0.5625 is 9:16 for tall posters and 1.7778 is roughly 16:9
    // for wide ones.
    val imageRatio = remember(orientation) {
        when (orientation) {
            GameOrientation.PORTRAIT -> 0.5625f
            GameOrientation.LANDSCAPE -> 1.7778f
        }
    }
    // For example, a 360dp screen with 1.2 visible items gives 300dp wide and 300 / 1.7778, about
    // 168.75dp, tall.
    val itemWidth = screenWidth / visibleItems
    val itemHeight = itemWidth / imageRatio
    Spacer(modifier = Modifier.size(8.dp))

    val listState = rememberLazyListState()
    val snappingBehavior = rememberSnapFlingBehavior(
        snapLayoutInfoProvider = remember(listState) {
            SnapLayoutInfoProvider(
                lazyListState = listState,
                // Every item snaps to the same fixed offset from the start of the row.
                snapPosition = object : SnapPosition {
                    // It ignores item size, index and padding and returns the same pixel offset
                    // for every item.
                    override fun position(
                        layoutSize: Int,
                        itemSize: Int,
                        beforeContentPadding: Int,
                        afterContentPadding: Int,
                        itemIndex: Int,
                        itemCount: Int
                    ): Int = snapOffset
                }
            )
        }
    )

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        state = listState,
        flingBehavior = snappingBehavior
    ) {
        itemsIndexed(posters) { index, item ->
            val modalVisible = rememberSaveable {
                mutableStateOf(false)
            }

            HawkinsImage(
                url = item,
                contentDescription = null,
                modifier = Modifier
                    .width(itemWidth)
                    .height(itemHeight)
                    .aspectRatio(imageRatio)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { modalVisible.value = true },
                placeholder = {},
            )
            Spacer(modifier = Modifier.size(8.dp))

            // The dialog is composed from inside the tapped item. It receives the full list and
            // that item's index rather than only one URL.
            if (modalVisible.value) {
                ImageDialog(
                    onDismiss = { modalVisible.value = false },
                    posters = posters,
                    targetPosition = index
                )
            }
        }
    }

    Spacer(modifier = Modifier.size(8.dp))
}

@Composable
fun ImageDialog(
    onDismiss: () -> Unit,
    posters: List<String>,
    targetPosition: Int,
    modifier: Modifier = Modifier,
) {
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        val theme = LocalTheme.current
        ConstraintLayout(
            modifier = modifier
                .fillMaxSize()
                .background(Token.Color.backgroundCanvas.toColor(colorScheme(theme)))
        ) {
            val (closeBtn, carousel) = createRefs()
            // The button has an empty text and only the close icon. Its constraint block is empty,
            // so ConstraintLayout places it at the parent's top-start.
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                onClick = onDismiss,
                icon = HawkinsIcon.Close,
                text = "",
                modifier = Modifier.constrainAs(closeBtn) {},
            )

            // The initial index applies only when this state is first created, so the viewer opens
            // on the tapped poster.
            val listState = rememberLazyListState(initialFirstVisibleItemIndex = targetPosition)
            // Without a custom SnapPosition, flings settle on item starts. Each item fills the
            // viewport, so this pages one image at a time.
            val snappingBehavior = rememberSnapFlingBehavior(listState)

            LazyRow(
                modifier = Modifier
                    .constrainAs(carousel) {
                        // The carousel takes the whole area between the close button and the
                        // bottom of the screen, stretched to those constraints.
                        top.linkTo(closeBtn.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                state = listState,
                flingBehavior = snappingBehavior
            ) {
                itemsIndexed(posters) { _, item ->
                    HawkinsImage(
                        url = item,
                        contentDescription = null,
                        modifier = Modifier.fillParentMaxSize(),
                        placeholder = {},
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
