/*
 * Renders a game card in Compose, plus a shimmering placeholder card of the same width. GameCard
 * places the image, an invisible fixed-height text block, the title and an optional genre in a
 * ConstraintLayout. The title comes from the game and sub-game names through a string resource.
 * Both cards take their width from gameCardWidth and use the rounded shapes declared at the bottom
 * of the file.
 */
package com.netflix.depp.impl.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.text.BodyL
import com.netflix.hawkins.consumer.component.text.BodySecondary
import com.netflix.hawkins.consumer.tokens.color.placeholderBorder
import com.netflix.hawkins.consumer.tokens.color.secondaryText
import com.netflix.hawkins.consumer.tokens.core.ColorToken
import com.netflix.hawkins.consumer.tokens.core.TypographyToken
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.cardCaption
import com.netflix.hawkins.consumer.tokens.typography.cardPlaceholder
import com.netflix.hawkins.consumer.tokens.typography.cardTitle
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Draws a shimmer skeleton: a square block with a text-shaped block below it, each outlined in the
 * placeholder border color. The caller's modifier goes on the inner Column, not on the outer Box.
 */
@Composable
internal fun GameCardPlaceholder(
    modifier: Modifier = Modifier
) {
    Box {
        Column(
            modifier = modifier
                .clip(CardContainerShape)
                .width(gameCardWidth())
        ) {
            // Because the Column fixes the width, aspectRatio(1f) makes this block square; for
            // example, a 120dp-wide card gets a 120dp square.
            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(CardShape)
                    .border(
                        width = 1.dp,
                        color = resolveColor(ColorToken.placeholderBorder),
                        shape = CardShape
                    )
                    .withTestTag("game_card_image")
                    .shimmerBrush()
            )
            // This block has no fixed size, so its height comes from the BodyL inside it and
            // follows the cardPlaceholder typography.
            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clip(PlaceholderTextShape)
                    .border(
                        width = 1.dp,
                        color = resolveColor(ColorToken.placeholderBorder),
                        shape = PlaceholderTextShape
                    )
                    .shimmerBrush()
            ) {
                // The two newlines make three lines of text, but maxLines = 2 caps the block at
                // two lines of height.
                BodyL(
                    text = "\n\n",
                    modifier = Modifier.fillMaxWidth(),
                    typography = TypographyToken.cardPlaceholder,
                    minLines = 1,
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
fun GameCard(
    gameTitle: String,
    subGame: String?,
    imageUrl: String?,
    genre: String?,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping before clickable keeps the click indication inside the container's rounded corners.
    // The click lambda only forwards to onCardClick.
    val cardContainerModifier = modifier
        .clip(CardContainerShape)
        .width(gameCardWidth())
        .clickable(
            onClick = { onCardClick() }
        )

    ConstraintLayout(
        modifier = cardContainerModifier
    ) {
        // genreRef is bound to a composable only when genre is non-null.
        val (imageRef, blankTextRef, titleRef, genreRef) = createRefs()

        // A null imageUrl is passed straight through as the model. ContentScale.Crop fills the
        // square without letterboxing.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .aspectRatio(1f)
                .clip(CardShape)
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                    shape = CardShape
                )
                .withTestTag("game_card_image"),
            options = ImageOptions.defaults(),
            contentScale = ContentScale.Crop
        )

        // Empty text held at exactly three lines so the space below the image keeps its height.
        BodyL(
            text = "",
            typography = TypographyToken.cardTitle,
            modifier = Modifier.constrainAs(blankTextRef) {
                // This blank block starts at the same point as the title and is held at three
                // cardTitle lines. The card therefore keeps that height even when the title takes
                // one line and there is no genre.
                top.linkTo(imageRef.bottom, margin = 5.dp)
                start.linkTo(parent.start)
            },
            minLines = 3,
            maxLines = 3
        )

        BodyL(
            modifier = Modifier
                .constrainAs(titleRef) {
                    top.linkTo(imageRef.bottom, margin = 5.dp)
                    // A bias of 0f pins the title to the start edge when it is narrower than the
                    // card.
                    linkTo(parent.start, parent.end, bias = 0f)
                }
                .withTestTag("game_card_title"),
            text = getGameTitleWithSubGame(subGame, gameTitle),
            typography = TypographyToken.cardTitle,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2
        )

        // With no genre, nothing is bound to genreRef. The card's height is then set by the image
        // plus the blank three-line block.
        genre?.let {
            BodySecondary(
                text = it,
                modifier = Modifier
                    .constrainAs(genreRef) {
                        linkTo(parent.start, parent.end, bias = 0f)
                        // The genre is linked between the title's bottom and the parent's bottom
                        // with a bias of 0f. It therefore sits 2dp below the title, whether the
                        // title wraps to one line or two, instead of drifting toward the card's
                        // bottom.
                        linkTo(titleRef.bottom, parent.bottom, topMargin = 2.dp, bias = 0f)
                    }
                    .withTestTag("game_card_genre"),
                color = resolveColor(ColorToken.secondaryText),
                typography = TypographyToken.cardCaption,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}

/**
 * Returns the bare game name when subGame is null. Otherwise it formats both names into the
 * game_title_with_sub_game resource, game name first. It is composable so that it can call
 * stringResource.
 */
@Composable
private fun getGameTitleWithSubGame(
    subGame: String?,
    gameName: String,
): String {
    if (subGame == null) return gameName
    return stringResource(
        id = R.string.game_title_with_sub_game,
        gameName, subGame
    )
}

private val CardShape = RoundedCornerShape(16.dp)
/**
 * The top corners are 16dp to match the image's CardShape, while the bottom corners under the text
 * are 6dp.
 */
private val CardContainerShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomStart = 6.dp,
    bottomEnd = 6.dp
)
/**
 * Matches the container's 6dp bottom corners for the placeholder text block.
 */
private val PlaceholderTextShape = RoundedCornerShape(6.dp)
