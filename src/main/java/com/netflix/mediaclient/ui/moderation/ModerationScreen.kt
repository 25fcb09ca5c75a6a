/*
 * Renders a moderation notice as a centered, scrollable dialog card, driven by four state flows
 * exposed by ModerationViewModel. ModerationScreen collects the message, button, logo and
 * primary-action state, then stacks a logo, a title, a status line, an explanation and the action
 * buttons in one column. The status line can embed a Date formatted by formattedString for the
 * current locale. ModerationButtons maps the primary action status onto the primary button's
 * spinner and success states, and passes on the dismiss callback that the screen builds around
 * model.handler.dismiss(false).
 */
package com.netflix.mediaclient.ui.moderation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.image.RemoteImage as UrlImage
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.BodyTypography as BodyType
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.TitleTypography as TitleType
import com.netflix.hawkins.consumer.tokens.resolver.ColorResolver
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.BodyTextColor as BodyColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TitleTextColor as TitleColor
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.util.l10n.LocaleProvider
import androidx.compose.ui.platform.testTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

/** Composable that displays moderation message components. */
@Composable
fun ModerationScreen(model: ModerationViewModel, modifier: Modifier = Modifier) {
    // Each collected flow triggers recomposition when it emits, and collection pauses while the
    // lifecycle is below STARTED, so updates arriving in the background appear on return.
    val messageInfo by model.messageInfo.collectAsStateWithLifecycle()
    val buttonInfo by model.buttonInfo.collectAsStateWithLifecycle()
    val gamesLogoState by model.gamesLogoState.collectAsStateWithLifecycle()
    val primaryActionStatus by model.primaryActionStatus.collectAsStateWithLifecycle()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order sets the layout: the outer 12dp vertical padding sits outside the rounded
        // background as a margin, and the inner 16/24dp padding sits inside it. Because widthIn
        // caps the constraint before fillMaxWidth(0.9) applies, a 1000dp-wide parent gives 0.9 ×
        // 740 = 666dp, while a 400dp parent gives 360dp. The background comes after
        // verticalScroll, so it scrolls with the content, and the dialog semantics let
        // accessibility services treat the card as a dialog.
        Column(
            modifier =
                Modifier.padding(horizontal = 0.dp, vertical = 12.dp)
                    .widthIn(max = 740.dp)
                    .fillMaxWidth(0.9.toFloat())
                    .verticalScroll(rememberScrollState())
                    .background(
                        ColorResolver.resolve(SurfaceColor),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .semantics(mergeDescendants = false) { dialog() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // A delegated property cannot be smart-cast, so the value is copied into a local
            // before the null check and then passed as non-null.
            val currentGamesLogoState = gamesLogoState
            if (currentGamesLogoState != null) {
                // Use the games brand logo when it is available, else the bundled drawable logo.
                UrlImage(
                    currentGamesLogoState,
                    stringResource(R.string.netflix_games_brand_logo_a11y),
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier.height(31.dp)
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_logo_netflix_games),
                    contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                    modifier = Modifier.height(31.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            HawkinsText(
                text = stringResource(messageInfo.titleId),
                style = TitleType,
                color = TitleColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("TEST_TAG_MODERATION_SCREEN_TITLE")
            )
            Spacer(modifier = Modifier.height(8.dp))
            // When statusParameter is present, it is formatted for the locale from LocaleProvider
            // and supplied as the format argument of statusId. Otherwise statusId is read with no
            // arguments, so that string must not expect one.
            val statusMessage = messageInfo.statusParameter?.let { status ->
                stringResource(messageInfo.statusId, status.formattedString(
                    LocaleProvider.localeOf(LocalContext.current)
                ))
            } ?: stringResource(messageInfo.statusId)
            HawkinsText(
                text = statusMessage,
                style = BodyType,
                color = BodyColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("TEST_TAG_MODERATION_SCREEN_BODY")
            )
            Spacer(modifier = Modifier.height(24.dp))
            HawkinsText(
                text = stringResource(messageInfo.explanationId),
                style = BodyType,
                color = BodyColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("TEST_TAG_MODERATION_SCREEN_EXPLANATION")
            )
            Spacer(modifier = Modifier.height(24.dp))
            // This callback is not wired to any click. It is handed down and runs only when the
            // primary button finishes its success display.
            ModerationButtons(primaryActionStatus, buttonInfo,
                onDismiss = { model.handler.dismiss(false) })
        }
    }
}

@Composable
private fun ModerationButtons(
    primaryActionStatus: ModerationViewModel.PrimaryActionStatus,
    buttonInfo: ModerationViewModel.ButtonInfo,
    onDismiss: () -> Unit
) {
    val buttonsModifier = Modifier

    Column(modifier =
               buttonsModifier,
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start) {
        // The button's visuals follow primaryActionStatus: Running shows the loading spinner and
        // Success shows the success state, after which onSuccessFinished runs the dismiss
        // callback. Any other status shows the plain button.
        ActionButton(
            text = stringResource(buttonInfo.primary.titleId),
            onClick = buttonInfo.primary.action,
            modifier = Modifier.fillMaxWidth(),
            type = HawkinsButtonType.Brand,
            testTag = "TEST_TAG_MODERATION_SCREEN_PRIMARY_BUTTON",
            properties = ActionButtonProperties(
                showSpinnerOnClick = true,
                dismissOnCompletion = true
            ),
            showSuccess =
                primaryActionStatus == ModerationViewModel.PrimaryActionStatus.Success,
            isLoading = primaryActionStatus ==
                    ModerationViewModel.PrimaryActionStatus.Running,
            onSuccessFinished = onDismiss)
        // The secondary action is optional. When it is null, neither the spacer nor the tertiary
        // button is composed, so the primary button ends the column.
        if (buttonInfo.secondary != null) {
            Spacer(modifier = Modifier.height(8.dp))
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = stringResource(buttonInfo.secondary.titleId),
                onClick = buttonInfo.secondary.action,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TEST_TAG_MODERATION_SCREEN_SECONDARY_BUTTON"))
        }
    }
}

/**
 * Uses ICU DateFormat with a LONG date style and a SHORT time style in the given locale, so word
 * order, month names and the 12- or 24-hour clock all follow that locale. The time is rendered in
 * the device's default time zone.
 */
fun Date.formattedString(locale: Locale): String {
    return android.icu.text.DateFormat
        .getDateTimeInstance(
            android.icu.text.DateFormat.LONG,
            android.icu.text.DateFormat.SHORT,
            locale
        )
        .format(this)
}
