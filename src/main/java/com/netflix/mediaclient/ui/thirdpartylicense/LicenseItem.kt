/*
 * Renders one third-party license entry as a title followed by two tappable rows, one for the
 * artifact's source and one for its license text. LicenseItem reads a License and hands each name
 * and URL pair to LicenseLink, which builds the row and opens the URL through the platform's URI
 * handler when tapped.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.LinkIcon
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SecondaryForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.resolve.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.CaptionTypography
import com.netflix.hawkins.consumer.tokens.typography.LabelTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography

@Composable
fun LicenseItem(
    license: License
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = TitleTypography
        )

        // The source row always comes before the license row.
        LicenseLink(license.artifactId, license.sourceUrl)
        LicenseLink(license.licenseName, license.licenseUrl)
    }
}

// Clickable row showing a label and its URL; tapping it opens the URL.
@Composable
private fun LicenseLink(
    name: String,
    url: String
) {
    // Read during composition because a composition local can't be read inside the click lambda;
    // the lambda captures this handler and calls it later.
    val uriHandler = LocalUriHandler.current
    // Padding comes before clickable, so the outer 12dp inset is not tappable. It matches the
    // title's 12dp inset, so the row's edges line up with the title text.
    val clickableModifier = Modifier
        .padding(horizontal = 12.dp)
        .clickable { uriHandler.openUri(url) }

    // The background sits inside the outer inset. The second padding then insets the label, URL
    // and icon a further 12dp from the row's edges.
    Row(
        modifier = clickableModifier
            .background(resolveColor(SurfaceColor))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the icon, which keeps the icon at
        // the row's end even for long URLs.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = name,
                color = ForegroundColor,
                style = LabelTypography
            )

            Text(
                text = url,
                color = SecondaryForegroundColor,
                style = CaptionTypography
            )
        }

        // The tint takes a resolved color, while the Text calls above take color tokens directly.
        // No content description is set, so the row's texts are what describe it.
        Icon(
            imageVector = LinkIcon,
            contentDescription = null,
            tint = resolveColor(ForegroundColor)
        )
    }
}
