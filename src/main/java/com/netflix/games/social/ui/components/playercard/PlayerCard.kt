/*
 * Draws a rounded card for a SocialPlayer over a darkened, blurred copy of the player's image.
 * PlayerCard measures the space it is given. PlayerCardContent draws the background first, then
 * chooses a centered column or a left-aligned row by comparing the available width with a
 * threshold. Both layouts stack the same optional pieces in the same order: name, current-game
 * chip, blocked date and same-account evidence, and each piece emits nothing when its data is
 * missing. The background loads a bitmap through an image repository, stretches it, keeps it in
 * remembered state and shows a flat placeholder until the bitmap arrives.
 */
package com.netflix.games.social.ui.components.playercard

import android.graphics.Bitmap
import android.icu.text.DateFormat
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.PlayerPresence
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextContent
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.BlockedDateIcon
import com.netflix.hawkins.consumer.icons.SameAccountEvidenceIcon
import com.netflix.hawkins.consumer.tokens.colors.ChipBackgroundColor
import com.netflix.hawkins.consumer.tokens.colors.IconTintColor
import com.netflix.hawkins.consumer.tokens.colors.PlaceholderBackgroundColor
import com.netflix.hawkins.consumer.tokens.colors.SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.DetailTypography
import com.netflix.hawkins.consumer.tokens.typography.PlayerNameTypography
import com.netflix.imageloading.LocalImageRepository
import com.netflix.imageloading.previewImageRepository
import com.netflix.imageloading.rememberBitmapApi31
import com.netflix.imageloading.rememberBitmapLegacy
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

@Composable
public fun PlayerCard(metric: SocialPlayer, modifier: Modifier = Modifier) {
    // BoxWithConstraints lets PlayerCardContent read maxWidth, and the clip rounds the background
    // and the content with the same 8dp radius.
    BoxWithConstraints(
        modifier = modifier.clip(RoundedCornerShape(8.dp))
    ) {
        PlayerCardContent(metric = metric)
    }
}

@Composable
private fun BoxWithConstraintsScope.PlayerCardContent(metric: SocialPlayer) {
    // Drawn first so it sits beneath whichever layout follows in the same Box. The border uses the
    // 8dp radius of the outer clip so the outline follows the clipped corners.
    BlurredBackground(
        metric = metric,
        modifier = Modifier.border(1.dp, Color.White.copy(alpha = 0.1f), shape = RoundedCornerShape(8.dp))
    )
    // Only widths strictly below the threshold take the narrow branch. A width exactly equal to it
    // gets the wide layout.
    if (maxWidth < max_threshold_for_alternate_bottom_sheet_layout) {
        PlayerCardNarrow(
            metric = metric,
            modifier = Modifier.align(Alignment.Center)
        )
    } else {
        // No alignment is passed here, so the wide row sits at the Box's default top-start, while
        // the narrow column is centered.
        PlayerCardWide(metric = metric)
    }
}

@Composable
private fun PlayerCardWide(metric: SocialPlayer, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max gives the row the height of its tallest child. That lets the column's
    // fillMaxHeight match the avatar so the text can be centered beside it.
    Row(
        modifier = modifier.height(IntrinsicSize.Max).padding(6.dp).withTestTag("test_tag_social_player_card_wide"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PlayerAvatar(metric, Modifier.padding(2.dp), PlayerAvatarSize.Big)
        // Modifier order matters: vertical padding, then filling the row's height, then horizontal
        // padding, then wrapContentHeight. That order centers the text stack inside the full
        // avatar height instead of pinning it to the top.
        Column(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxHeight()
                .padding(start = 4.dp, end = 14.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any of these four may emit nothing. Their top padding only applies when they render,
            // so missing data collapses the column instead of leaving gaps.
            PlayerName(metric)
            SameAccountIcon(metric, Modifier.padding(top = 4.dp))
            BlockedDate(metric, Modifier.padding(top = 2.dp))
            SameAccountEvidence(metric, Modifier.padding(top = 2.dp))
        }
    }
}

@Composable
private fun PlayerCardNarrow(metric: SocialPlayer, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 6.dp).withTestTag("test_tag_social_player_card_narrow"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerAvatar(metric, Modifier.padding(4.dp), PlayerAvatarSize.Big)
        PlayerName(metric, Modifier.padding(vertical = 2.dp), TextAlign.Center)
        SameAccountIcon(metric, Modifier.padding(top = 4.dp), TextAlign.Center)
        BlockedDate(metric, Modifier.padding(top = 2.dp))
        SameAccountEvidence(metric, Modifier.padding(top = 4.dp))
        // Adds fixed room below the last visible item, since the narrow card has no bottom-aligned
        // content of its own.
        Spacer(Modifier.size(10.dp))
    }
}

@Composable
private fun PlayerName(metric: SocialPlayer, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    // A null name renders nothing. An empty string still renders a one-line, empty text.
    metric.name?.let {
        HawkinsText(
            text = it,
            modifier = modifier.withTestTag("test_tag_social_player_card_name"),
            style = PlayerNameTypography,
            textAlign = textAlign,
            maxLines = 1
        )
    }
}

@Composable
private fun BlockedDate(metric: SocialPlayer, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The user's chosen app language is read on every composition rather than the device default.
    val locale = UserLocaleRepository.get(context).currentLanguage().locale()
    // Singapore Chinese is formatted with the generic Chinese locale.
    val currentLocale = if (locale.language == "zh" && locale.country == "SG") {
        Locale.CHINESE
    } else {
        locale
    }
    // ICU's SHORT style gives a compact numeric date in the chosen locale.
    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, currentLocale)
    // The formatted string is cached under the blockedAt value only, so formatting reruns just
    // when that timestamp changes.
    val formattedDate = remember(metric.blockedAt) {
        // blockedAt is passed to Date(Long), so it is read as epoch milliseconds. A null value
        // yields null and hides the row.
        metric.blockedAt?.let { dateFormat.format(Date(it)) }
    }
    // A blank formatted result is treated the same as a missing date, so the row is not drawn.
    val date = formattedDate?.ifBlank { null }
    if (date != null) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HawkinsIconImage(
                BlockedDateIcon,
                null,
                size = HawkinsIconSize.Small,
                tint = resolveColor(IconTintColor)
            )
            // The formatted date is inserted into a localized label, which may wrap to two lines.
            HawkinsText(
                text = stringResource(R.string.social_player_card_block_at_label, date),
                modifier = Modifier.padding(horizontal = 6.dp).withTestTag("test_tag_social_player_card_evidence_blocked_datestamp"),
                color = SecondaryTextColor,
                style = DetailTypography,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun SameAccountEvidence(metric: SocialPlayer, modifier: Modifier = Modifier) {
    // Any SAME_ACCOUNT entry shows the row once, however many times it appears. An empty evidence
    // list shows nothing.
    if (metric.evidence.firstOrNull { it == SocialEvidence.SAME_ACCOUNT } != null) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HawkinsIconImage(
                SameAccountEvidenceIcon,
                null,
                size = HawkinsIconSize.Small,
                tint = resolveColor(IconTintColor)
            )
            HawkinsTextContent(
                text = TextContent.Plain(stringResource(R.string.social_player_card_same_account_evidence)),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = SecondaryTextColor,
                style = DetailTypography,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun SameAccountIcon(metric: SocialPlayer, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    // The chip needs all three conditions: Available presence, a CONNECTED relationship and a
    // non-blank game title. For example, an Available but unconnected player with a title gets no
    // chip.
    if (metric.presence == PlayerPresence.Available && metric.relationship == SocialRelationship.CONNECTED) {
        val gameDisplayTitle = metric.currentGameTitle?.ifBlank { null }
        gameDisplayTitle?.let { title ->
            val containerColor = resolveColor(ChipBackgroundColor)
            // Clip comes before background and background before padding, so the chip color fills
            // the rounded shape and the padding sits inside it.
            HawkinsTextContent(
                text = TextContent.Plain(stringResource(R.string.social_player_card_title_presence_game_evidence, title)),
                modifier = modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(containerColor)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                style = DetailTypography,
                textAlign = textAlign,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun BoxScope.BlurredBackground(metric: SocialPlayer, modifier: Modifier = Modifier) {
    val imageUrl = metric.imageUrl
    val isInspectionMode = LocalInspectionMode.current
    // Previews get a preview repository. Otherwise a repository must be provided through the
    // composition local, and requireNotNull throws IllegalArgumentException with this message when
    // none is.
    val imageRepository = if (isInspectionMode) {
        previewImageRepository()
    } else {
        val contextImageRepository = LocalImageRepository.current
        requireNotNull(contextImageRepository) { "imageRepository is required if you're not using `ProvideLocalImageRepository`" }
    }
    // The loader is chosen by API level, with devices below 31 using the legacy path.
    val imageResult = if (Build.VERSION.SDK_INT >= 31) {
        rememberBitmapApi31(imageUrl, imageRepository)
    } else {
        rememberBitmapLegacy(imageUrl, imageRepository)
    }
    // Keyed on imageUrl, so a new URL resets the stored bitmap to null and the placeholder shows
    // until the new image is set.
    val bitmap = remember(imageUrl) { mutableStateOf<Bitmap?>(null) }
    // getOrNull gives null while loading or on failure, so no effect starts and the placeholder
    // stays.
    imageResult.value?.getOrNull()?.let { loadedBitmap ->
        LaunchedEffect(imageUrl) {
            // Stretching the height far more than the width means the FillWidth image overflows
            // vertically before blurring. For example, a 100×100 bitmap becomes 127×259.
            setBitmap(bitmap, scaleBitmap(loadedBitmap, 1.27f, 2.59f))
        }
    }
    bitmap.value?.let {
        // The image matches the parent's size, gets an 80dp blur and is darkened with 40% black,
        // so the text on top stays readable whatever the image.
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
                .matchParentSize()
                .blur(80.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.4f), BlendMode.Darken)
        )
    } ?: Box(
        modifier = modifier
            .matchParentSize()
            .background(color = resolveColor(PlaceholderBackgroundColor)),
    )
}

/**
 * Writing the state value recomposes every reader of it, here the Image branch that replaces the
 * placeholder.
 */
fun setBitmap(bitmap: MutableState<Bitmap?>, resolvedBitmap: Bitmap?) {
    bitmap.value = resolvedBitmap
}

/**
 * Each dimension is multiplied and truncated toward zero; for example, 200×150 gives 254 by 388
 * (from 388.5). Filtering is off, so sampling is nearest-neighbour. Android's createScaledBitmap
 * rejects a width or height of zero, which a 0-pixel source would produce.
 */
fun scaleBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
    val newWidth = (bitmap.width * width).toInt()
    val newHeight = (bitmap.height * height).toInt()
    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
}
