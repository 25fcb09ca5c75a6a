/*
 * Draws a section whose headline block sits above content supplied by the caller. The headline
 * block is an icon, a headline, a subheadline and an optional background. The top-level composable
 * reads the current screen orientation and picks the portrait or landscape headline. Each headline
 * variant pulls the multi-headline treatment out of the section data and looks up that
 * orientation's background flag in the treatment's metadata. It then passes the treatment to the
 * shared text renderer. The private values at the top build a sample treatment wrapped in a
 * section treatment.
 */
package com.netflix.depp.impl.pinot.ui.section

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.colors.SectionBackgroundColor
import com.netflix.hawkins.consumer.tokens.colors.SubheadlineTextColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.HeadlineStyle
import com.netflix.hawkins.consumer.tokens.typography.SubheadlineStyle
import com.netflix.mediaclient.util.tagModifier
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation as ScreenOrientation
import com.netflix.depp.impl.pinot.model.*

// Sample treatment data
private val sampleOrientationMetadata = listOf(
    PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        ScreenOrientation.PORTRAIT,
        true
    ),
    PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        ScreenOrientation.LANDSCAPE,
        true
    )
)
/**
 * Sample fragment built from fixed strings, the two-entry orientation list above and a banner
 * artwork; both list entries carry true.
 */
private val treatmentSequence = MultiHeadlineTreatmentFragment(
    "1",
    "A tail of cat",
    "A dog will flatter you, but you have to flatter the cat.",
    sampleOrientationMetadata,
    PinotMultiHeadlineSectionTreatment.Banner(
        PinotMultiHeadlineSectionTreatment.Artwork(
            "url"
        )
    )
)
/**
 * Wraps the sample fragment as a section treatment whose type-name string is the treatment's class
 * name, with the other two slots left null.
 */
private val treatmentProxy = PinotSectionData.SectionTreatment(
    "PinotMultiHeadlineSectionTreatment",
    null,
    treatmentSequence,
    null
)

@Composable
fun PinotMultiHeadlineSection(
    host: com.netflix.depp.api.SectionHost,
    listener: com.netflix.depp.api.SectionListener,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading LocalConfiguration ties this composable to configuration changes, so rotating the
    // device recomposes it and switches the headline variant.
    val configuration = LocalConfiguration.current
    when (configuration.orientation) {
        // Only ORIENTATION_PORTRAIT takes this branch; landscape, square and undefined
        // orientations all fall to the else branch and get the landscape headline.
        Configuration.ORIENTATION_PORTRAIT -> {
            /* Portrait mode */
            Column(
                modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Headline: Title and Subtitle
                PortraitHeadline(data)
                // Section content
                content()
            }
        }
        else -> { /* Landscape mode */
            // Same layout as the portrait branch; only the headline composable differs, and the
            // caller's modifier is applied to whichever Column is shown.
            Column(
                modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Headline: Title and Subtitle
                LandscapeHeadline(data)
                // Section content
                content()
            }
        }
    }
}

@Composable
private fun PortraitHeadline(data: ServerElementSectionData) {
    // If the element has no treatment or it is not a multi-headline one, nothing is emitted and
    // the section content starts at the top of the column.
    data.element().getTreatment()?.multiHeadline()?.let { treatment ->
        val headlineText = treatment
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Takes the first PORTRAIT entry; later duplicates are ignored, null entries fail the
            // match through the safe call, and a missing list or no match leaves null.
            val showBackground = treatment.orientationTreatments()?.firstOrNull {
                it?.orientation() == ScreenOrientation.PORTRAIT
            }
            // Comparing with true treats a null entry or a null flag as false, so the background
            // is drawn only on an explicit true.
            if (showBackground?.showBackground() == true) {
                // Emitted before the text so that, inside the Box, the background is drawn
                // underneath the headline.
                BackgroundImage()
            }
            // The width comes from screenWidthDp, not the parent, e.g. 411dp on a 411dp-wide
            // screen; the tag carries the section id so each section's headline is told apart.
            HeadlineText(
                headlineText,
                modifier = tagModifier(
                    Modifier.width(
                        LocalConfiguration.current.screenWidthDp.dp
                    ),
                    "PinotMultiHeadlineSectionTreatment_s:${data.sectionId()}"
                )
            )
        }
    }
}

/**
 * Same as PortraitHeadline, except the background flag is looked up for LANDSCAPE.
 */
@Composable
private fun LandscapeHeadline(data: ServerElementSectionData) {
    data.element().getTreatment()?.multiHeadline()?.let { treatment ->
        val headlineText = treatment
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only this filter differs from the portrait variant; a treatment with only a PORTRAIT
            // entry gets no background here.
            val showBackground = treatment.orientationTreatments()?.firstOrNull {
                it?.orientation() == ScreenOrientation.LANDSCAPE
            }
            if (showBackground?.showBackground() == true) {
                BackgroundImage()
            }
            HeadlineText(
                headlineText,
                modifier = tagModifier(
                    Modifier.width(
                        LocalConfiguration.current.screenWidthDp.dp
                    ),
                    "PinotMultiHeadlineSectionTreatment_s:${data.sectionId()}"
                )
            )
        }
    }
}

/**
 * Needs BoxScope for matchParentSize and align; the colour fill takes the size of the parent Box,
 * which is set by the headline text.
 */
@Composable
private fun BoxScope.BackgroundImage() {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(resolveColor(SectionBackgroundColor))
    )
    val painter = painterResource(R.drawable.discovery_home_content_background)
    // Drawn after the colour fill so it sits on top; it is scaled to full width keeping aspect
    // ratio, with its height held to at most 76dp.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopStart)
            .heightIn(max = 76.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Headline row and subheadline are each emitted only when non-null. With 4dp bottom padding on the
 * row and 0dp top padding on the subheadline, the gap between them is 4dp.
 */
@Composable
private fun HeadlineText(metric: MultiHeadlineTreatmentFragment, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        metric.headline()?.let {
            Row(
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 12.dp,
                    bottom = 4.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Icon and headline text are both centred vertically within the row, so a
                // multi-line headline keeps the icon at its middle.
                val painter = painterResource(R.drawable.game_controller_small)
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                HawkinsText(
                    text = it,
                    style = HeadlineStyle,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                )
            }
        }
        // Without a headline, the subheadline starts flush at the top of the column, since its own
        // top padding is 0dp.
        metric.subheadline()?.let {
            HawkinsText(
                text = it,
                style = SubheadlineStyle,
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 0.dp,
                        bottom = 12.dp
                    )
                    .fillMaxWidth(),
                color = SubheadlineTextColor
            )
        }
    }
}
