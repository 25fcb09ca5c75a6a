// helpersHashCode is only published for the library's own inline ConstraintLayout
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.resolveIcon
import com.netflix.hawkins.consumer.tokens.color.detailTextColor
import com.netflix.hawkins.consumer.tokens.color.gameTypeTextColor
import com.netflix.hawkins.consumer.tokens.color.titleTextColor
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken
import com.netflix.hawkins.consumer.tokens.definitions.TypographyToken
import com.netflix.hawkins.consumer.tokens.typography.detailTextStyle
import com.netflix.hawkins.consumer.tokens.typography.gameTypeTextStyle
import com.netflix.image.NetflixImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.RatingDetails

/**
 * ConstraintLayout content of GameMotionBillboardLandscape: close button, background image
 * and the details column with box art, texts, rating, call to actions, synopsis and modes.
 */
@Composable
internal fun GameMotionBillboardLandscapeContent(
    contentTracker: MutableState<Unit>,
    constraintScope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    onCloseClicked: () -> Unit,
    igvImageUrl: String,
    isMuted: Boolean,
    onMuteToggleClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    title: String,
    synopsis: String,
    gameLabelList: List<String>,
    boxArtUrl: String,
    displayName: String,
    subtitle: String?,
    gameType: String?,
    contentAdvisory: ContentAdvisory,
    maturityRating: String?,
) {
    // Forces the measure policy to be re-read in the same pass as the content
    contentTracker.value = Unit
    // The hash is captured before reset() so it can be compared with the one the content below
    // produces.
    val previousHelpersHashCode = constraintScope.helpersHashCode
    // Clears refs and constraints from the previous composition so the createRefs() call below
    // hands out the same refs again in the same order.
    constraintScope.reset()
    with(constraintScope) {
        val (closeIconRef, mediaRef, detailsRef) = createRefs()

        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onCloseClicked,
            resolveIcon(HawkinsIcon.Close),
            stringResource(com.netflix.nfgsdk.R.string.accessibility_close_button),
            Modifier.statusBarsPadding().constrainAs(closeIconRef) {
                // Linking both start and end with wrapContent width centres the button between the
                // 8dp and 16dp margins.
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 8.dp)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.wrapContent
            },
        )

        NetflixImage(
            igvImageUrl,
            null,
            Modifier.fillMaxWidth(0.6f).constrainAs(mediaRef) {
                top.linkTo(parent.top, margin = 0.dp)
                start.linkTo(parent.start, margin = 0.dp)
                end.linkTo(parent.end, margin = 0.dp)
                width = Dimension.fillToConstraints
            }.zIndex(-1f).drawWithCache {
                onDrawWithContent {
                    drawRect(
                        brush = Brush.linearGradient(
                            listOf(Color.Black, Color.Transparent),
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                        ),
                        alpha = 0.5f,
                    )
                    drawContent()
                }
            },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier.fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(detailsRef) {
                    // Details hang from the bottom, 24dp up, and span from a 16dp start inset to
                    // the parent end.
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    width = Dimension.fillToConstraints
                },
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.statusBarsPadding().fillMaxWidth().padding(horizontal = 12.dp),
            ) {
                NetflixImage(
                    boxArtUrl,
                    null,
                    Modifier.size(96.dp).aspectRatio(1f).clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop,
                )
                // The height matches the 96dp box art, so Center arrangement lines the texts up
                // with the image's middle.
                Column(
                    modifier = Modifier.padding(start = 12.dp).height(96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    HawkinsText(
                        displayName,
                        typography = detailTextStyle(TypographyToken.Body),
                        color = titleTextColor(ColorToken.Primary),
                    )
                    // Null, empty and whitespace-only subtitles are skipped. The check also
                    // smart-casts subtitle to non-null.
                    if (!subtitle.isNullOrBlank()) {
                        HawkinsText(
                            subtitle,
                            typography = detailTextStyle(TypographyToken.Body),
                            color = detailTextColor(ColorToken.Primary),
                            textAlign = TextAlign.Center,
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Without a game type, both the text and its 12dp spacer are omitted.
                        if (gameType != null) {
                            HawkinsText(
                                gameType,
                                typography = gameTypeTextStyle(TypographyToken.Body),
                                color = gameTypeTextColor(ColorToken.Primary),
                            )
                            Spacer(Modifier.size(12.dp))
                        }
                        // The context is read here because remember's calculation lambda is not
                        // composable and cannot read composition locals.
                        val context = LocalContext.current
                        // Recomputed only when contentAdvisory changes. contentAdvisory must be a
                        // RatingDetails, or the cast throws ClassCastException. A null result
                        // means the text is shown without an icon.
                        val ratingIcon: Int? = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory as RatingDetails, true)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // No rating text means no icon either, even if one resolved.
                            if (maturityRating != null) {
                                if (ratingIcon != null) {
                                    Image(
                                        painterResource(ratingIcon),
                                        "",
                                        Modifier.padding(end = 4.dp),
                                    )
                                }
                                // Single line with no wrapping. Long ratings draw past their
                                // bounds instead of clipping.
                                HawkinsText(
                                    maturityRating,
                                    typography = detailTextStyle(TypographyToken.Body),
                                    color = detailTextColor(ColorToken.Primary),
                                    overflow = TextOverflow.Visible,
                                    softWrap = false,
                                )
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
            CallToActions(
                isMuted,
                onMuteToggleClicked,
                onPlayClicked,
                Modifier.fillMaxWidth(0.7f),
            )
            Synopsis(
                title,
                synopsis,
            )
            Modes(
                gameLabelList,
            )
        }
    }
    // Helpers only change the layout if their hash differs. The caller is then notified after
    // composition is applied, so the measure policy can pick up the new constraints.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
