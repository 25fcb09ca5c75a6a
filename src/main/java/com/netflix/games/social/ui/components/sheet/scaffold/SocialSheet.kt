/*
 * Lays out a friends-list sheet with a header row, a body chosen by the current SheetState, and an
 * optional footer. SocialSheet wraps everything in padded columns. It hands the state to
 * AnimatedContent, which uses contentKey to decide when a cross-fade runs. AnimatedSheetContent
 * then calls the caller's slot that matches the state. Header, body and footer all sit in one
 * scrolling column, so they scroll together.
 */
package com.netflix.games.social.ui.components.sheet.scaffold

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.SheetState
import com.netflix.games.social.ui.models.FriendsList
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.sheet.header.HeaderAlignment
import com.netflix.hawkins.consumer.component.sheet.header.SheetTitle
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.X
import com.netflix.hawkins.consumer.tokens.color.PrimaryText
import com.netflix.hawkins.consumer.tokens.core.HawkinsColor
import com.netflix.hawkins.consumer.tokens.core.HawkinsTypography
import com.netflix.hawkins.consumer.tokens.typography.HeaderTitle
import com.netflix.nfgsdk.R

/**
 * Each state slot runs in a BoxWithConstraintsScope, so it can read the width it was given. The
 * error, loading and empty slots default to drawing nothing.
 */
@Composable
internal fun SocialSheet(
    state: SheetState<FriendsList>,
    content: @Composable BoxWithConstraintsScope.(FriendsList) -> Unit,
    modifier: Modifier = Modifier,
    header: SheetTitle? = null,
    extras: SheetFooter? = null,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
    error: @Composable BoxWithConstraintsScope.() -> Unit = {},
    loading: @Composable BoxWithConstraintsScope.() -> Unit = { },
    empty: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight(1f) makes this column take the height left in the outer column, and
        // verticalScroll lets taller content scroll inside it. In the transition below, the old
        // body fades out over 90 ms while the new one waits 90 ms, then fades in over 220 ms.
        // SizeTransform(clip = false) animates the size change without clipping either body.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sheet Header
            SheetHeader(
                header = header,
                onClose = onClose,
                closeEnabled = closeEnabled,
            )
            // Sheet Content
            AnimatedContent(
                targetState = state,
                transitionSpec = {
                    (fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                            fadeOut(animationSpec = tween(90)))
                        .using(SizeTransform(clip = false))
                },
                contentKey = { contentKey(it) },
                label = "content",
            ) { targetState ->
                AnimatedSheetContent(
                    state = targetState,
                    empty = empty,
                    loading = loading,
                    error = error,
                    content = content,
                )
            }
            // Sheet Footer
            AnimatedVisibility(visible = extras != null, enter = fadeIn()) {
                // This check smart-casts extras for SheetExtras. When extras becomes null, the
                // exit animation still runs this lambda but draws nothing here, so the footer
                // disappears without a visible fade.
                if (extras != null) {
                    SheetExtras(
                        extras = extras,
                        modifier = Modifier.padding(top=10.dp))
                }
            }
        }
    }
}

// Data states are keyed by their payload's id, all other states by their type.
private fun contentKey(state: SheetState<FriendsList>): Any = when (state) {
    is SheetState.Data -> state.friendsList.id
    // Loading and Empty are matched as single values, so their class gives a fixed key. A Data
    // state is keyed by friendsList.id instead. Going from Data with id A to Data with id A but
    // new friends keeps the same key, so the body updates in place with no cross-fade. Going to id
    // B, or to Loading, changes the key and triggers the fade.
    SheetState.Loading -> state.javaClass
    SheetState.Empty -> state.javaClass
    is SheetState.Error -> state.javaClass
}

/**
 * Picks the slot for one state snapshot. AnimatedContent can call this for both the outgoing and
 * incoming states while a transition runs.
 */
@Composable
private fun AnimatedSheetContent(
    state: SheetState<FriendsList>,
    empty: @Composable BoxWithConstraintsScope.() -> Unit,
    loading: @Composable BoxWithConstraintsScope.() -> Unit,
    error: @Composable BoxWithConstraintsScope.() -> Unit,
    content: @Composable BoxWithConstraintsScope.(FriendsList) -> Unit,
) {
    // Because propagateMinConstraints is false, slots are not stretched to a minimum size. They
    // are bounded only by the full width.
    BoxWithConstraints(
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Data is the only state that passes a payload, its friendsList, to its slot.
        when (state) {
            SheetState.Loading -> this.loading()
            SheetState.Empty -> this.empty()
            is SheetState.Data -> this.content(state.friendsList)
            is SheetState.Error -> this.error()
        }
    }
}

@Composable
private fun SheetHeader(
    header: SheetTitle?,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    closeEnabled: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The logo is decorative, so a null contentDescription keeps it out of accessibility.
        // FillHeight scales it to the 28 dp height.
        Image(
            painter = painterResource(R.drawable.netflix_logo),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .padding(4.dp)
                .height(28.dp)
        )

        // The title's weight(1f) takes all the width between the logo and the close area. Together
        // with maxLines = 2, this keeps long titles from pushing the button off the row.
        if (header != null) {
            HawkinsText(
                text = header.title,
                typography = HawkinsTypography.HeaderTitle,
                color = HawkinsColor.PrimaryText,
                textAlign = when (header.alignment) {
                    HeaderAlignment.Start -> TextAlign.Start
                    HeaderAlignment.Center -> TextAlign.Center
                },
                maxLines = 2,
                modifier = Modifier
                    .semantics { heading() }
                    .weight(1f)
                    .padding(horizontal = headerPadding)
                    .testTag("test_tag_socials_bottom_sheet_header")
            )
        } else {
            // Without a title, this spacer still fills the middle, so the close button or its
            // spacer stays at the end of the row.
            Spacer(Modifier.weight(1f))
        }

        // A null onClose leaves out the button but reserves closeButtonWidth at the end. When
        // closeEnabled is false, the button still shows but is disabled.
        onClose?.let {
            HawkinsButton(
                onClick = it,
                icon = HawkinsIcon.X,
                accessibilityDescription = stringResource(R.string.accessibility_close_button_description),
                size = HawkinsButtonSize.Small,
                type = HawkinsButtonType.Tertiary,
                enabled = closeEnabled,
                modifier = Modifier.align(Alignment.Top),
            )
        } ?: Spacer(Modifier.width(closeButtonWidth))
    }
}

/**
 * Horizontal padding on both sides of the header title.
 */
private val headerPadding = 8.dp
/**
 * Width kept empty at the end of the header when no close button is shown.
 */
private val closeButtonWidth = 32.dp
