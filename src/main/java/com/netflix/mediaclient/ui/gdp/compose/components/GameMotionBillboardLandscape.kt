// helpersHashCode is only published for the library's own inline ConstraintLayout
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.RatingDetails
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import com.netflix.hawkins.consumer.icons.Close
import com.netflix.hawkins.consumer.tokens.color.Primary
import com.netflix.hawkins.consumer.tokens.color.Secondary
import com.netflix.hawkins.consumer.tokens.color.Tertiary
import com.netflix.hawkins.consumer.tokens.core.HawkinsColor
import com.netflix.hawkins.consumer.tokens.core.HawkinsTypography
import com.netflix.hawkins.consumer.tokens.typography.Body
import com.netflix.hawkins.consumer.tokens.typography.Label
import com.netflix.image.RemoteImage
import com.netflix.nfgsdk.R
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode

/**
 * Lays out a landscape game billboard in a ConstraintLayout: a close button at the top, a
 * background image drawn behind the other children with a dark gradient scrim, and a details
 * column pinned to the bottom start. That column holds box art, name, subtitle, game type, a
 * rating icon with its text, call-to-action buttons, synopsis and modes. Both content functions
 * follow one pattern against a ConstraintLayoutScope: write a state holder so the measure policy
 * is re-read, reset the scope, create refs and constrain each child, then notify the layout from a
 * SideEffect after composition. GameMotionBillboardLandscapeDrawCache is a reusable draw lambda
 * that darkens an image's left and bottom edges.
 */
@Composable
fun GameMotionBillboardLandscape(
    title: String,
    synopsis: String,
    imageUrl: String,
    logoUrl: String?,
    ratingText: String?,
    isExpanded: Boolean,
    contentAdvisory: ContentAdvisory,
    badge: String?,
    onPlay: () -> Unit,
    onInfo: () -> Unit,
    onClose: () -> Unit,
    playLabel: String,
    infoLabel: String,
    tags: List<String>?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is chained after it, so the billboard
    // spans the full width it is given; its children are composed by
    // GameMotionBillboardLandscapeContent inside the layout's scope.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) { GameMotionBillboardLandscapeContent(
        onPlay, title, isExpanded, onInfo, onClose, infoLabel, playLabel,
        tags, synopsis, imageUrl, logoUrl, ratingText, contentAdvisory, badge,
        )
    }
}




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
    // Read before reset so that, at the end of this composition, the hash of the helpers created
    // in this pass can be compared with the previous one.
    val previousHelpersHashCode = constraintScope.helpersHashCode
    // Clears what the previous composition recorded in the scope, so createRefs and constrainAs
    // below start from a clean set on every recomposition; it must come after the hash code is
    // read.
    constraintScope.reset()
    with(constraintScope) {
        // Destructured into exactly the three children constrained below: close icon, media and
        // details.
        val (closeIconRef, mediaRef, detailsRef) = createRefs()

        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onCloseClicked,
            resolveIcon(HawkinsIcon.Close),
            stringResource(com.netflix.nfgsdk.R.string.accessibility_close_button),
            Modifier.statusBarsPadding().constrainAs(closeIconRef) {
                // statusBarsPadding sits before constrainAs in the chain, so the status bar inset
                // is part of the measured child and adds to this 16 dp top margin.
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 8.dp)
                // Linking both start and end with a wrapContent width centres the button between
                // the margins rather than pinning it to one side; for example, with an 800 px
                // parent and a 48 px button it is placed at 8 + (800 - 24 - 48) / 2 = 372 px.
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.wrapContent
            },
        )

        // The null content description marks the image as decorative. zIndex(-1f) in its modifier
        // draws it beneath the close button and the details column, which keep the default zIndex
        // of 0.
        NetflixImage(
            igvImageUrl,
            null,
            Modifier.fillMaxWidth(0.6f).constrainAs(mediaRef) {
                // Pinned to the parent's top, start and end with zero margins and no bottom link,
                // so it hugs the top edge and its height comes from the image.
                top.linkTo(parent.top, margin = 0.dp)
                start.linkTo(parent.start, margin = 0.dp)
                end.linkTo(parent.end, margin = 0.dp)
                width = Dimension.fillToConstraints
            }.zIndex(-1f).drawWithCache {
                onDrawWithContent {
                    // The scrim rectangle is drawn before drawContent, so the image paints over
                    // it. The black-to-transparent gradient at 50% alpha runs from the top edge
                    // down to the full height and shows only where the image itself is
                    // transparent.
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
                    // With a bottom link and no top link, the column grows upward from 24 dp above
                    // the parent bottom as its content gets taller.
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    width = Dimension.fillToConstraints
                },
            horizontalAlignment = Alignment.Start,
        ) {
            // statusBarsPadding adds the status bar inset above the box-art row even though the
            // column is anchored at the bottom.
            Row(
                modifier = Modifier.statusBarsPadding().fillMaxWidth().padding(horizontal = 12.dp),
            ) {
                // size(96.dp) already gives a square, and aspectRatio(1f) keeps it square; the 16
                // dp rounded clip is applied after sizing, so it cuts the final 96 dp box.
                NetflixImage(
                    boxArtUrl,
                    null,
                    Modifier.size(96.dp).aspectRatio(1f).clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop,
                )
                // The 96 dp height matches the box art, so Arrangement.Center centres the texts
                // vertically against the image.
                Column(
                    modifier = Modifier.padding(start = 12.dp).height(96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    HawkinsText(
                        displayName,
                        typography = detailTextStyle(TypographyToken.Body),
                        color = titleTextColor(ColorToken.Primary),
                    )
                    // isNullOrBlank skips null and whitespace-only subtitles alike, so no empty
                    // line is laid out; the check also smart-casts subtitle to a non-null String
                    // for the call.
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
                        // The 12 dp spacer only follows a game type, so when gameType is null the
                        // rating starts flush at the row start.
                        if (gameType != null) {
                            HawkinsText(
                                gameType,
                                typography = gameTypeTextStyle(TypographyToken.Body),
                                color = gameTypeTextColor(ColorToken.Primary),
                            )
                            Spacer(Modifier.size(12.dp))
                        }
                        val context = LocalContext.current
                        // Keyed on contentAdvisory, so the provider lookup and icon resolution
                        // rerun only when a different advisory arrives. The context is read
                        // outside because remember's calculation is not composable. The cast
                        // requires contentAdvisory to be a RatingDetails.
                        val ratingIcon: Int? = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory as RatingDetails, true)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Without a maturity rating nothing in this row is shown, not even a
                            // resolved icon; with one, the icon appears only when the provider
                            // returned a resource id.
                            if (maturityRating != null) {
                                if (ratingIcon != null) {
                                    Image(
                                        painterResource(ratingIcon),
                                        "",
                                        Modifier.padding(end = 4.dp),
                                    )
                                }
                                // softWrap false combined with Visible overflow keeps the rating
                                // on one line and lets it draw past its bounds instead of wrapping
                                // or being cut.
                                HawkinsText(
                                    maturityRating,
                                    typography = detailTextStyle(TypographyToken.Body),
                                    color = detailTextColor(ColorToken.Primary),
                                    overflow = TextOverflow.Visible,
                                    softWrap = false,
                                )
                                // A height-only spacer in a horizontal row adds no width; it only
                                // raises the row to at least 16 dp tall.
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
            // fillMaxWidth(0.7f) is taken from the column's width, so a 500 px column gives the
            // buttons 350 px.
            CallToActions(
                isMuted,
                onMuteToggleClicked,
                onPlayClicked,
                Modifier.fillMaxWidth(0.7f),
            )
            // Synopsis and then modes stack below the buttons, at the bottom of the column, which
            // grows upward.
            Synopsis(
                title,
                synopsis,
            )
            Modes(
                gameLabelList,
            )
        }
    }
    // A SideEffect is scheduled only when the helper hash differs from the previous pass. Because
    // it runs after the composition is applied, onHelpersChanged fires only once the new helpers
    // are committed.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}

/**
 * Builds the same billboard with its constraint blocks and scrim moved into named helpers and
 * colors and typography taken straight from Hawkins tokens. After every composition it hands the
 * scope, the two anchor states and the channel to applyChangeSetToConstraintLayout.
 */
@Composable
internal fun GameMotionBillboardLandscapeConstraintLayoutContent(
    contentState: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<Unit>,
    centerAnchor: MutableState<Any>,
    bottomAnchor: MutableState<Any>,
    onCloseClick: () -> Unit,
    boxArtUrl: String?,
    showCallToActions: Boolean,
    onCallToActionClick: () -> Unit,
    callToActionsCallback: () -> Unit,
    synopsis: String,
    synopsisText: String,
    modes: List<GDPGameMotionBillboardMode>,
    posterUrl: String?,
    titleText: String,
    subtitleText: String?,
    bodyText: String?,
    contentAdvisory: ContentAdvisory,
    ratingText: String?,
) {
    // Records that the content composition has run before the layout is measured.
    contentState.value = Unit
    // Only the first writer sets the source: Unknown becomes Content, and any value already
    // recorded is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // No helper hash is captured before this reset; what changed is handled through
    // applyChangeSetToConstraintLayout at the end.
    scope.reset()
    with(scope) {
        val (
            closeButtonRef,
            posterRef,
            metadataBarRef
        ) = createRefs()

        // Positions come from closeButtonConstraints, posterConstraints and metadataBarConstrains
        // called inside each ConstrainScope, so layout changes belong in those functions rather
        // than inline.
        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onCloseClick,
            HawkinsIcon.Close,
            stringResource(R.string.accessibility_close_button),
            Modifier
                .statusBarsPadding()
                .constrainAs(closeButtonRef) { closeButtonConstraints() },
        )

        // The background slot loads boxArtUrl, while the 96 dp square in the details row loads
        // posterUrl; both are nullable and are passed to RemoteImage as they are.
        RemoteImage(
            url = boxArtUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(posterRef) { posterConstraints() }
                .zIndex(-1f)
                .drawWithCache {
                    // drawWithCache must return a DrawResult, so posterDrawCache has to end in an
                    // onDraw or onDrawWithContent call.
                    posterDrawCache()
                },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        // Same 70% width and 12 dp vertical padding as the details column of the other variant.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(metadataBarRef) { metadataBarConstrains() },
        ) {
            Row(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
            ) {
                RemoteImage(
                    url = posterUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(96.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop,
                )
                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(96.dp),
                ) {
                    // Token roles used here: Primary with Body for the title, Secondary with Body
                    // for subtitle and rating, and Tertiary with Label for the body text.
                    HawkinsText(
                        text = titleText,
                        typography = HawkinsTypography.Body,
                        color = HawkinsColor.Primary,
                    )
                    if (!subtitleText.isNullOrBlank()) {
                        HawkinsText(
                            text = subtitleText,
                            typography = HawkinsTypography.Body,
                            color = HawkinsColor.Secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // bodyText takes the place of the game type: when it is null, neither the
                        // text nor its 12 dp spacer is added.
                        bodyText?.let {
                            HawkinsText(
                                text = it,
                                typography = HawkinsTypography.Label,
                                color = HawkinsColor.Tertiary,
                            )
                            Spacer(Modifier.size(12.dp))
                        }
                        val context = LocalContext.current
                        // Keyed on contentAdvisory as in the other variant, with the same
                        // RatingDetails cast requirement.
                        val ratingIcon = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory as RatingDetails, true)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The rating group appears only for a non-null ratingText; inside it,
                            // the icon still depends on a resolved resource id.
                            ratingText?.let {
                                if (ratingIcon != null) {
                                    Image(
                                        painter = painterResource(ratingIcon),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp),
                                    )
                                }
                                HawkinsText(
                                    text = it,
                                    color = HawkinsColor.Secondary,
                                    typography = HawkinsTypography.Body,
                                    overflow = TextOverflow.Visible,
                                    softWrap = false,
                                )
                                // Adds no width to the row; it only sets a 16 dp minimum height.
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
            // Arguments are positional, in the order flag, click handler, callback, modifier;
            // reordering the parameters of CallToActions would silently swap the two lambdas.
            CallToActions(
                showCallToActions,
                onCallToActionClick,
                callToActionsCallback,
                Modifier.fillMaxWidth(0.7f),
            )
            Synopsis(synopsis, synopsisText)
            Modes(modes)
        }
    }

    // Runs unconditionally after every successful composition, so the layout always receives the
    // scope's latest refs and constraints together with the anchors and the channel.
    SideEffect {
        applyChangeSetToConstraintLayout(
            scope,
            centerAnchor,
            bottomAnchor,
            channel,
        )
    }
}

/**
 * Implements the function type directly, so one stateless instance can be passed wherever
 * drawWithCache expects a lambda; the brushes are rebuilt only when the cache is invalidated, for
 * example on a size change.
 */
internal object GameMotionBillboardLandscapeDrawCache : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // Semi-transparent black scrim
        val black = Color(0xC8000000)
        // Fades from the scrim colour at the left edge to transparent at half the width: for a
        // 1000 px wide image, the tint is full at x 0 and gone from x 500.
        val brushHorizontal = Brush.horizontalGradient(
            colors = listOf(black, Color.Transparent),
            startX = 0f,
            endX = scope.size.width / 2f
        )
        // Starts at the bottom edge and fades toward mid-height: for a 600 px tall image, the tint
        // is full at y 600 and clear from y 300 upward.
        val brushVertical = Brush.verticalGradient(
            colors = listOf(black, Color.Transparent),
            startY = scope.size.height,
            endY = scope.size.height / 2f

        )
        // The brushes are built once per cache pass above, and only the draw calls below repeat on
        // each frame.
        return scope.onDrawWithContent {
            // The content is drawn first, so both gradients are multiplied over the image rather
            // than hidden beneath it.
            drawContent()

            // Multiply with black darkens and with transparent leaves pixels unchanged, so only
            // the left half is dimmed.
            drawRect(
                brush = brushHorizontal,
                blendMode = BlendMode.Multiply
            )

            // Where the two gradients overlap, in the bottom-left area, the darkening stacks and
            // that corner ends up darkest.
            drawRect(
                brush = brushVertical,
                blendMode = BlendMode.Multiply
            )
        }
    }
}
