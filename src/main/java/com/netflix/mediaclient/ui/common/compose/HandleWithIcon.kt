/*
 * Shows a user handle as a single row: a small verified icon, a 4 dp gap, and then the handle text
 * on one line, with the icon tinted in the same color as the text.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.VerifiedIcon
import com.netflix.hawkins.consumer.tokens.BorderTokens.resolveColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TextColorToken
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.TextTypographyToken

@Composable
fun HandleWithIcon(
    handle: String,
    modifier: Modifier = Modifier
) {
    // A blank handle renders nothing.
    handle.takeIf { it.isNotBlank() }?.let {
        // The caller's modifier goes on this row, so it takes effect only when a handle is shown.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint comes from resolving the text color token, so the icon and the text share
            // one color.
            Icon(
                VerifiedIcon,
                "",
                Modifier,
                HawkinsIconSize.Small,
                resolveColor(TextColorToken)
            )
            Spacer(Modifier.size(4.dp))
            // maxLines of 1 with ellipsis overflow keeps a long handle on one line and ends it
            // with an ellipsis.
            HawkinsText(
                text = it,
                color = TextColorToken,
                typography = TextTypographyToken,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}
