/*
 * Builds an animated information dialog card and a separate dimming scrim for behind it.
 * CorpInfoDialogContent wraps the card in AnimatedVisibility, which plays a combined fade, upward
 * slide and scale when it enters and the reverse when it leaves. The card shows a top bar, a
 * title, body text and one link per model entry. Link and help taps go to the shared
 * UiEventHandler as CorpInfoUiEvent values, while the back arrow calls the caller's onBackClick
 * lambda directly. DialogScrim takes its own visible flag, so keeping it in step with the card is
 * up to the caller.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.link.HawkinsLink
import com.netflix.hawkins.consumer.component.text.HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.ArrowBack
import com.netflix.hawkins.consumer.tokens.color.BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.DialogBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ScrimColor
import com.netflix.hawkins.consumer.tokens.theme.ButtonColorDefaults
import com.netflix.hawkins.consumer.tokens.theme.buttonColors
import com.netflix.hawkins.consumer.tokens.theme.contentColors
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Public entry point for the card; when visible is false the content is removed once the exit
 * animation finishes.
 */
@Composable
fun CorpInfoDialogContent(
    visible: Boolean,
    model: CorpInfoUiModel,
    handler: UiEventHandler,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // On enter, the fade runs for 300 ms and the slide and scale for 400 ms, so the card is fully
    // opaque before its motion settles. The slide starts a quarter of the card's height below its
    // final spot, so a 600 px card starts 150 px lower, and the scale starts at 92%. All three
    // exit transitions use AnimationDurationExit with the default easing.
    AnimatedVisibility(
        visible = visible,
        enter =
            fadeIn(
                animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
            ) +
                slideInVertically(
                    initialOffsetY = { fullHeight -> fullHeight / 4 },
                    animationSpec =
                        tween(durationMillis = 400, easing = FastOutSlowInEasing)
                ) +
                scaleIn(
                    initialScale = 0.92f,
                    animationSpec =
                        tween(durationMillis = 400, easing = FastOutSlowInEasing)
                ),
        exit =
            fadeOut(animationSpec = tween(durationMillis = AnimationDurationExit)) +
                slideOutVertically(
                    targetOffsetY = { fullHeight -> fullHeight / 4 },
                    animationSpec = tween(durationMillis = AnimationDurationExit)
                ) +
                scaleOut(
                    targetScale = 0.92f,
                    animationSpec = tween(durationMillis = AnimationDurationExit)
                ),
    ) {
        // The caller's modifier is applied to the card's Box, not to AnimatedVisibility, so it
        // sizes and places the card inside the animated container.
        CorpInfoContent(modifier, handler, onBackClick, model)
    }
}

@Composable
private fun CorpInfoContent(
    modifier: Modifier,
    handler: UiEventHandler,
    onBackClick: () -> Unit,
    model: CorpInfoUiModel,
) {
    // Modifier order matters here. The 12 dp margin and the inset paddings come before background,
    // so the rounded background is drawn inside the system bars and cutouts. The padding after
    // background becomes inner spacing inside the card. Compose inset modifiers consume the insets
    // they apply, so stacking them pads by the largest inset, not the sum.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(12.dp)
                .systemBarsPadding()
                .displayCutoutPadding()
                .navigationBarsPadding()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .background(
                    color = resolveColor(DialogBackgroundColor),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // verticalScroll lets the content scroll inside the card when it is taller than the space
        // left after the insets.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(handler, onBackClick)
            Spacer(modifier = Modifier.size(32.dp))
            // Only the title is centred; everything else follows the Column's start alignment.
            HawkinsText(
                text = model.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TitleTypography,
            )
            Spacer(modifier = Modifier.size(16.dp))
            HawkinsColoredText(
                text = model.content,
                color = resolveColor(BodyTextColor),
            )
            Spacer(modifier = Modifier.size(16.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Links render in list order, and each click sends that entry's url. An empty list
                // draws no links, but the 16 dp spacer above still stays.
                model.links.forEach { linkUiModel ->
                    HawkinsLink(
                        text = linkUiModel.label,
                        onClick = {
                            handler.onUiEvent(
                                CorpInfoUiEvent.OnLinkClicked(linkUiModel.url)
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * The back button, logo and help button share one Box with start, centre and end alignment, rather
 * than a Row, so they can overlap on a narrow width.
 */
@Composable
private fun TopBar(handler: UiEventHandler, onBackClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        HawkinsIconButton(
            type = HawkinsButtonType.Tertiary,
            onClick = onBackClick,
            icon = ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description),
            modifier = Modifier.align(Alignment.CenterStart)
        )
        Image(
            painter = painterResource(R.drawable.ic_logo_n),
            contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier.align(Alignment.Center)
        )
        val helpText = stringResource(id = R.string.menu_help_action)
        // Overrides the tertiary button's text colour with the body text colour so the help action
        // matches the dialog text.
        val helpColors =
            ButtonColorDefaults.buttonColors(
                ButtonColorDefaults.contentColors(textColor = resolveColor(BodyTextColor))
            )
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            text = helpText,
            onClick = {
                handler.onUiEvent(
                    CorpInfoUiEvent.OnHelpClicked
                )
            },
            modifier = Modifier.align(Alignment.CenterEnd).minimumInteractiveComponentSize(),
            colors = helpColors
        )
    }
}

/**
 * Draws a full-size box in the scrim colour at 32% opacity. It fades in over 300 ms and fades out
 * over 200 ms, written as a literal rather than AnimationDurationExit.
 */
@Composable
fun DialogScrim(visible: Boolean, modifier: Modifier = Modifier) {
    androidx.compose.animation.AnimatedVisibility(
        visible = visible,
        enter =
            fadeIn(
                animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
            ),
        exit = fadeOut(animationSpec = tween(durationMillis = 200))
    ) {
        Box(
            modifier =
                modifier.fillMaxSize().background(resolveColor(ScrimColor).copy(alpha = 0.32f))
        )
    }
}

/**
 * Used only by the card's three exit transitions. Changing it does not change the scrim's 200 ms
 * fade-out, so the two can drift apart.
 */
const val AnimationDurationExit = 200
