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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.Close
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.Primary
import com.netflix.hawkins.consumer.tokens.color.Secondary
import com.netflix.hawkins.consumer.tokens.color.Tertiary
import com.netflix.hawkins.consumer.tokens.core.HawkinsColor
import com.netflix.hawkins.consumer.tokens.core.HawkinsTypography
import com.netflix.hawkins.consumer.tokens.typography.Body
import com.netflix.hawkins.consumer.tokens.typography.Label
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.RatingDetails
import com.netflix.nfgsdk.R
import kotlinx.coroutines.channels.Channel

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
    // Only an Unknown source is replaced, so a source recorded earlier is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clearing the scope first makes createRefs below return the same references on every
    // recomposition instead of new ones each time.
    scope.reset()
    with(scope) {
        val (
            closeButtonRef,
            posterRef,
            metadataBarRef
        ) = createRefs()

        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onCloseClick,
            HawkinsIcon.Close,
            stringResource(R.string.accessibility_close_button),
            Modifier
                .statusBarsPadding()
                .constrainAs(closeButtonRef) { closeButtonConstraints() },
        )

        // The negative zIndex draws the box art behind the close button and the metadata bar.
        RemoteImage(
            url = boxArtUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(posterRef) { posterConstraints() }
                .zIndex(-1f)
                .drawWithCache {
                    posterDrawCache()
                },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(metadataBarRef) { metadataBarConstrains() },
        ) {
            // Status bar padding keeps the poster and title below the system bar.
            Row(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
            ) {
                // A 96dp square that matches the 96dp height of the text column beside it, so the
                // centered text lines up with the image.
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
                    HawkinsText(
                        text = titleText,
                        typography = HawkinsTypography.Body,
                        color = HawkinsColor.Primary,
                    )
                    // A null, empty or whitespace-only subtitle is skipped entirely.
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
                        // A null body hides both the text and its spacer. An empty string still
                        // adds the 12dp gap.
                        bodyText?.let {
                            HawkinsText(
                                text = it,
                                typography = HawkinsTypography.Label,
                                color = HawkinsColor.Tertiary,
                            )
                            Spacer(Modifier.size(12.dp))
                        }
                        val context = LocalContext.current
                        // Keyed on contentAdvisory, so the icon is looked up again only when the
                        // advisory changes. contentAdvisory must be a RatingDetails, or the cast
                        // throws.
                        val ratingIcon = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory as RatingDetails, true)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // With no ratingText nothing is drawn here, even when an icon exists.
                            // The icon is added only when a resource id was found.
                            ratingText?.let {
                                if (ratingIcon != null) {
                                    Image(
                                        painter = painterResource(ratingIcon),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp),
                                    )
                                }
                                // No wrapping and visible overflow keep the rating on one line,
                                // drawn past its bounds rather than wrapped or cut.
                                HawkinsText(
                                    text = it,
                                    color = HawkinsColor.Secondary,
                                    typography = HawkinsTypography.Body,
                                    overflow = TextOverflow.Visible,
                                    softWrap = false,
                                )
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
            // This fraction applies to the metadata column's own width, not the screen. If the
            // column is 0.7 of the layout, the buttons get 0.7 × 0.7 = 0.49 of it.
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

    // SideEffect runs only after this composition has been applied, so the anchors and channel are
    // handed to the layout once all the content above exists.
    SideEffect {
        applyChangeSetToConstraintLayout(
            scope,
            centerAnchor,
            bottomAnchor,
            channel,
        )
    }
}
