/*
 * Renders a game's play modes as one subtitle line, with 8 dp spacers above and below. The
 * nullable list of mode names is joined with a localized separator and filled into a localized
 * template under the key "modes". The result is drawn with the body typography and the resolved
 * text colour.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.Subtitle
import com.netflix.hawkins.consumer.tokens.colors.TextColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.mediaclient.util.text.MessageTemplate
import com.netflix.nfgsdk.R

@Composable
fun Modes(
    modes: List<String>?,
    modifier: Modifier = Modifier
) {
    // A null list emits nothing, not even the spacers. An empty list still emits the row, with an
    // empty string filled into the template.
    modes?.let {
        // The spacers are siblings of the Row, so the caller's modifier reaches only the Row, and
        // how the spacing lands depends on the parent's layout.
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Subtitle(
                // Localized label with the joined mode names filled in
                MessageTemplate.from(stringResource(R.string.modes))
                    .put(
                        "modes",
                        modes.joinToString(
                            separator = stringResource(R.string.gdp_multiple_values_separator)
                        )
                    )
                    .format(),
                resolveColor(TextColor),
                Modifier.fillMaxWidth(),
                typography = BodyTypography
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
    }
}
