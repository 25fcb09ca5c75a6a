/*
 * Renders a fixed-width welcome dialog card with a logo, a privacy link, a centred title and
 * sign-in message, and a Next button. The composable holds no state of its own beyond the
 * remembered scroll position, and both taps go straight to the caller's lambdas. Semantics
 * traversal indices change the screen-reader order so the message is read first, then Next, then
 * the privacy link, even though the link is drawn at the top.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.BodyText
import com.netflix.hawkins.consumer.tokens.color.DialogBackground
import com.netflix.hawkins.consumer.tokens.color.TitleText
import com.netflix.hawkins.consumer.tokens.BorderTokens
import com.netflix.hawkins.consumer.tokens.typography.BodyStyle
import com.netflix.hawkins.consumer.tokens.typography.TitleStyle
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The caller owns navigation and receives taps through onNextClick and onPrivacyClick. The
 * caller's modifier starts the chain on the outer column, so it wraps the background, width,
 * scroll and padding set below.
 */
@Suppress("LongMethod")
@Composable
fun WelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The background and the 360 dp width come before verticalScroll,
    // so the rounded card stays fixed while its content scrolls inside it. The padding comes after
    // verticalScroll, so it pads the scrolled content rather than the viewport. isTraversalGroup
    // limits the traversalIndex values below to this dialog.
    Column(
        modifier = modifier
            .background(
                color = BorderTokens.resolve(DialogBackground),
                shape = RoundedCornerShape(size = 16.dp),
            )
            .width(360.dp)
            .semantics(
                mergeDescendants = false,
                properties = {
                    isTraversalGroup = true
                    dialog()
                },
            )
            .verticalScroll(state = rememberScrollState())
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header: logo and privacy link
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it and focus starts on the text.
            Image(
                painter = painterResource(id = R.drawable.ic_logo_n),
                contentDescription = null,
                modifier = Modifier.withTestTag("logo"),
            )
            // traversalIndex 3f makes this link the last screen-reader stop, after the message
            // (1f) and Next (2f), although it sits in the header row drawn first.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = stringResource(id = R.string.label_welcome_dialog_privacy_link),
                onClick = onPrivacyClick,
                modifier = Modifier
                    .minimumInteractiveComponentSize()
                    .withTestTag("privacy")
                    .semantics(
                        mergeDescendants = false,
                        properties = {
                            traversalIndex = 3f
                        },
                    ),
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Title and message.
        Column(
            modifier = Modifier.semantics(
                mergeDescendants = true,
                properties = {
                    traversalIndex = 1f
                },
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // mergeDescendants on the enclosing column makes this title and the message below one
            // accessibility node, announced together at traversal index 1f.
            HawkinsText(
                text = stringResource(id = R.string.label_welcome_to_netflix_games),
                modifier = Modifier.withTestTag("header"),
                color = TitleText,
                style = TitleStyle,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            HawkinsText(
                text = stringResource(id = R.string.label_welcome_signin_message),
                color = BodyText,
                style = BodyStyle,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // This is the full-width primary action. traversalIndex 2f places it directly after the
        // merged title and message and ahead of the privacy link.
        HawkinsButton(
            type = HawkinsButtonType.Brand,
            text = stringResource(id = R.string.button_next),
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("next_button")
                .semantics(
                    mergeDescendants = false,
                    properties = {
                        traversalIndex = 2f
                    },
                ),
        )
    }
}
