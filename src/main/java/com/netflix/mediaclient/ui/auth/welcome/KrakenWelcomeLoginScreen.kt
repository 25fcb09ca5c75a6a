/*
 * Lays out the trial welcome card as a rounded, scrollable column: a header row with the logo and
 * the privacy link, a centred title, then two full-width buttons stacked under it. The composable
 * holds no state of its own. Each button only forwards its click to one of the three callbacks, so
 * the caller decides what Get Started, Sign In and Privacy do. The test tags let UI tests find the
 * three buttons.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.DialogBackground
import com.netflix.hawkins.consumer.tokens.color.TitleText
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TitleStyle
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The welcome dialog while registration is enabled (a game trial is active): the player starts the
 * trial (Get Started) or signs in; the privacy link sits in the header as in [WelcomeUi].
 */
@Composable
fun KrakenWelcomeLoginScreen(
    onGetStartedClick: () -> Unit,
    onSignInClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before verticalScroll, so the rounded card stays fixed while its
    // content scrolls. The padding comes after it, so the padding scrolls along with the content.
    Column(
        modifier = modifier
            .background(color = resolveColor(DialogBackground), shape = RoundedCornerShape(size = 16.dp))
            .verticalScroll(state = rememberScrollState())
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween only has room to spread its children because the row fills the width. That
        // pins the logo to the start edge and the privacy button to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(id = R.drawable.ic_logo_n), contentDescription = null)
            // The tertiary style keeps the privacy link low-key next to the two main actions below
            // it.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = stringResource(id = R.string.label_welcome_dialog_privacy_link),
                onClick = onPrivacyClick,
                modifier = Modifier.withTestTag("privacy"),
            )
        }
        // These spacers set the vertical rhythm: 20dp below the header, 24dp above the buttons and
        // 12dp between the buttons.
        Spacer(modifier = Modifier.height(20.dp))
        HawkinsText(
            text = stringResource(id = R.string.label_welcome_to_netflix_games),
            color = TitleText,
            style = TitleStyle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The Brand type makes Get Started the primary action. fillMaxWidth is applied before the
        // test tag, so the tagged node spans the whole card width.
        HawkinsButton(
            type = HawkinsButtonType.Brand,
            text = stringResource(id = R.string.login_get_started),
            onClick = onGetStartedClick,
            modifier = Modifier.fillMaxWidth().withTestTag("get_started_button"),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The Secondary type ranks Sign In below Get Started.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(id = R.string.login_sign_in),
            onClick = onSignInClick,
            modifier = Modifier.fillMaxWidth().withTestTag("sign_in_button"),
        )
    }
}
