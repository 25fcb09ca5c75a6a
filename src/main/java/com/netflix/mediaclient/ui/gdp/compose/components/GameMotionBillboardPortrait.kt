/*
 * Draws a portrait game billboard with a close button and a square background image stacked behind
 * a centered info column, all placed by one ConstraintLayout. The image is pinned to the top and
 * fills the width. The column is pinned to the image's bottom edge, so it sits over the half that
 * the gradient darkens. Beneath the title, the optional subtitle, detail and rating parts are each
 * shown or hidden by their own null or blank check. A rating icon is looked up once per advisory
 * and is drawn only when ratingText is present.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.Close
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.textPrimary
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.textSecondary
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.bodySmall
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.bodySmallBold
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.headlineLarge
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.headlineMedium
import com.netflix.image.LazyImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.RatingDetails
import com.netflix.nfgsdk.R

/**
 * Portrait game billboard: a full-width square background image that fades to black over its
 * lower half, a close button, and a centered column with the game icon, the title, an optional
 * subtitle, an optional detail line and the content advisory rating.
 *
 * @param subtitle shown only when not blank.
 * @param ratingText when non-null, shown together with the advisory's rating icon, if any.
 */
@Composable
fun GameMotionBillboardPortrait(
    backgroundUrl: String,
    portraitUrl: String,
    title: String,
    subtitle: String?,
    detail: String?,
    isEnabled: Boolean,
    advisory: ContentAdvisory,
    ratingText: String?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // Refs are named as they stand: messageRef positions the close button, containerRef the
        // background image and buttonRef the info column.
        val (messageRef, containerRef, buttonRef) = createRefs()

        // Declared before the image, but the image's zIndex of -1 keeps the button drawn above it.
        HawkinsIconButton(
            buttonType = HawkinsButtonType.Secondary,
            onClick = onClose,
            leadingVisual = HawkinsIcon.Close,
            contentDescription = stringResource(
                R.string.accessibility_close_button,
            ),
            modifier = Modifier
                .statusBarsPadding()
                .constrainAs(messageRef) {
                    // Pinned to the top end corner, while statusBarsPadding pushes it below the
                    // status bar.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
        )
        // The modifier is built apart from LazyImage so the constraint, the z order and the
        // gradient overlay stay in one chain.
        val imageModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(6.dp))
            .constrainAs(containerRef) {
                // Only the top is linked, so the image's height comes from the width through the
                // 1:1 aspect ratio.
                top.linkTo(parent.top)
            }
            .zIndex(-1f)
            .drawWithCache {
                // Darkens the lower half of the image towards black.
                val brush = Brush.verticalGradient(
                    colors = listOf(
                        androidx.compose.ui.graphics.Color.Transparent,
                        androidx.compose.ui.graphics.Color.Black
                    ),
                    startY = size.height / 2,
                    endY = size.height
                )
                // The brush is cached and rebuilt only when the size changes. For a 360px tall
                // image it stays transparent down to y=180 and turns fully black at y=360.
                onDrawWithContent {
                    drawContent()
                    // Multiply by a transparent colour leaves the pixel unchanged, and by black
                    // gives black. The rect must be drawn after drawContent, or the image would
                    // paint over the gradient.
                    drawRect(brush = brush, blendMode = BlendMode.Multiply)
                }
            }
        // Crop fills the square box and trims overflow instead of letterboxing, and the empty
        // placeholder leaves the area blank while the image loads.
        LazyImage(
            url = backgroundUrl,
            modifier = imageModifier,
            contentDescription = null,
            placeholder = {},
            contentScale = ContentScale.Crop
        )
        // Linking to both parent edges centres the column horizontally, and its bottom sits on the
        // image's bottom edge, so a taller column grows upward over the image.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 12.dp
                )
                .constrainAs(buttonRef) {
                    bottom.linkTo(containerRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 96dp size is already square, so this ratio only holds the thumbnail square if
            // the size changes.
            val thumbAspectRatio = 1f
            val thumbCornerRaddii = 16.dp
            LazyImage(
                modifier = Modifier
                    .size(96.dp)
                    .aspectRatio(thumbAspectRatio)
                    .clip(RoundedCornerShape(thumbCornerRaddii)),
                url = portraitUrl,
                contentDescription = null,
                placeholder = {},
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(8.dp))
            HawkinsText(
                text = title,
                color = HawkinsToken.TextColor.textPrimary,
                style = HawkinsToken.Typography.headlineMedium,
                alignment = TextAlign.Center,
            )
            // Null, empty and whitespace-only subtitles are all skipped, so no empty line takes up
            // space.
            if (!subtitle.isNullOrBlank()) {
                HawkinsText(
                    subtitle,
                    color = HawkinsToken.TextColor.textPrimary,
                    style = HawkinsToken.Typography.headlineLarge,
                    alignment = TextAlign.Center
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only null hides the detail, so an empty string still renders along with its 12dp
                // gap.
                if (detail != null) {
                    HawkinsText(
                        detail,
                        color = HawkinsToken.TextColor.textSecondary,
                        style = HawkinsToken.Typography.bodySmallBold
                    )
                    Spacer(Modifier.size(12.dp))
                }
                // Rating icon for the advisory's board; may be null when none is available.
                val context = LocalContext.current
                // Keyed only on advisory, so the lookup reruns only when advisory changes. Context
                // is captured but is not a key.
                val ratingIconResource: Int? =
                    remember(advisory) {
                        // advisory must also implement RatingDetails, or the cast throws at
                        // composition.
                        ContentAdvisoryProvider
                            .getProvider(advisory.advisoryBoard)
                            .getRatingIconResource(context, advisory as RatingDetails, true,)
                    }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without ratingText the icon is hidden as well, even when a resource was
                    // found.
                    if (ratingText != null) {
                        // A null resource simply drops the icon and leaves the text in place.
                        ratingIconResource?.let {
                            Image(
                                painter = androidx.compose.ui.res.painterResource(it),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                            )
                        }
                        // Kept to one line and ellipsized, so a long rating can't wrap under the
                        // icon.
                        HawkinsText(
                            ratingText,
                            color = HawkinsToken.TextColor.textPrimary,
                            style = HawkinsToken.Typography.bodySmall,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                        // Inside a Row this spacer has no width, so it only gives the inner row a
                        // height of at least 16dp.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
