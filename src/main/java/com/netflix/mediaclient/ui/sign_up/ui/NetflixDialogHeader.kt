/*
 * Lays out a dialog header as a full-width Box with 16 dp side padding, holding a title and a
 * close button. Both are placed by alignment inside the Box rather than side by side in a row. The
 * title is centred on the full width, not on the space left beside the button. The button is
 * pinned to the end. Its only action is the onAccept callback.
 */
package com.netflix.mediaclient.ui.sign_up.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.CloseIcon
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TitleTextColor
import com.netflix.hawkins.consumer.tokens.typography.LabelTypography
import com.netflix.nfgsdk.R

/** A dialog's header: [title] in the middle, and a close button at the end that calls [onAccept]. */
@Composable
fun NetflixDialogHeader(title: String, onAccept: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // align(Center) centres the text block in the Box, while TextAlign.Center centres the
        // lines within it; a multi-line title needs both.
        HawkinsText(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = TitleTextColor,
            style = LabelTypography,
            textAlign = TextAlign.Center,
        )
        // The 40 dp size sets the button's area. The content description is a bundled string, so
        // screen readers announce the button as close.
        HawkinsButtonIcon(
            type = HawkinsButtonType.Tertiary,
            onClick = onAccept,
            icon = CloseIcon,
            contentDescription = stringResource(R.string.accessibility_close_button),
            modifier = Modifier.align(Alignment.CenterEnd).size(40.dp),
        )
    }
}
