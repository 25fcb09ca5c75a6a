/*
 * Shows an expanded panel for resuming a game: the game icon and title at the top, then one
 * control for each server-supplied action, in list order. Two StateFlows and a LiveData supply the
 * friend, challenge and achievement counts. The achievement count becomes null when its total is
 * zero, then goes through two MessageFormat helpers that produce visible text and an accessibility
 * label. Every click and impression goes to the event handler as an Event. ShrinkWrapText lays the
 * title out twice with SubcomposeLayout, so its width fits its widest line rather than the full
 * row.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.res.Resources
import android.icu.text.MessageFormat
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.LocalHawkinsTypography
import com.netflix.hawkins.consumer.icons.Achievements
import com.netflix.hawkins.consumer.icons.Friends
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.Title
import com.netflix.hawkins.consumer.tokens.BorderTokens.colorOf
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TitleText
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.text
import com.netflix.mediaclient.ui.menu.discoverylanding.action
import com.netflix.mediaclient.util.GameIconUtils
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton as ActionFragment
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.ceil

/**
 * Only the order and typename of the entries in actions decide which buttons appear. Entries with
 * an unrecognised typename add nothing. A button's text comes from the action when it is
 * non-blank; otherwise the string resource passed in or named in that branch is used.
 */
@Composable
fun ContinuePlayingExpanded(
    gameTitle: String,
    @StringRes continuePlayingActionText: Int,
    showAchievements: Boolean,
    actions: List<ActionFragment>,
    achievementCount: LiveData<AchievementCount>,
    socialFeature: SocialFeatureFlags,
    numberOfFriendsPlaying: StateFlow<Int>,
    numberOfNewChallenges: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    rootPadding: PaddingValues = PaddingValues(0.dp)
) {
    // The context is used only to look up the icon resource id. Resources are passed to the
    // achievement formatters.
    val context = LocalContext.current
    val resources = LocalResources.current
    // Each new emission from either flow recomposes this function, so the friends row shows
    // current counts. Collection follows the lifecycle of the hosting owner.
    val friendsPlayingCount by numberOfFriendsPlaying.collectAsStateWithLifecycle()
    val newChallengesCount by numberOfNewChallenges.collectAsStateWithLifecycle()

    // With no keys, the icon id is resolved once while this composable stays in composition. A
    // later change of context does not resolve it again.
    val iconResource = remember {
        GameIconUtils.getIconResId(context)
    }

    // A count whose total is 0 maps to null, so both text helpers return null and no achievement
    // text is shown. For example, unlocked 0 of total 0 gives null, while 3 of 10 passes through
    // unchanged. distinctUntilChanged drops repeated equal counts before the mapping.
    val achievementUnlockedWithTotalCount = achievementCount.distinctUntilChanged().map {
        if (it.total > 0) {
            it
        } else {
            null
        }
    }.observeAsState()

    // Keying remember on the current count recreates the derived state whenever the count changes.
    // derivedStateOf then reads that State inside achievementCountText.
    val someAchievementCountInText =
        remember(achievementUnlockedWithTotalCount.value) {
            derivedStateOf {
                achievementCountText(achievementUnlockedWithTotalCount, resources)
            }
        }
    // This is the same keyed derivation, but it produces the accessibility wording. It is also
    // null when the total is 0.
    val someAchievementLabelA11yAlt =
        remember(achievementUnlockedWithTotalCount.value) {
            derivedStateOf {
                achievementCountA11yLabel(achievementUnlockedWithTotalCount, resources)
            }
        }

    // Scrolling lets the column grow taller than the space the parent gives it, for example on
    // short landscape screens.
    val scrollState = rememberScrollState()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The column is at most 500dp wide, has 28dp on each side and is centred in the Box. Its
        // content starts at the left edge of the column.
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .wrapContentHeight()
                .widthIn(max = 500.dp)
                .align(Alignment.Center) // Center the entire column
                .verticalScroll(scrollState)
                .withTestTag(
                    tag = "ContinuePlayingExpanded"
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Top Spacing
            Spacer(Modifier.height(rootPadding.calculateTopPadding()))

            // 2. Game Title row
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is a drawable resource id, so an ImageView shows it. The factory sets
                // the image when the view is created, and update sets it again on recomposition.
                AndroidView(
                    factory = { context ->
                        ImageView(context).apply {
                            setImageResource(iconResource)
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(60.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterVertically)
                        .withTestTag(
                            tag = "ContinuePlayingExpanded_game_icon"
                        ),
                    update = { imageView ->
                        imageView.setImageResource(iconResource)
                    })
                // Shrink-wrapping makes a two-line title only as wide as its longest line. The
                // icon and title can then be centred as one group instead of the title filling the
                // rest of the row.
                ShrinkWrapText(
                    text = gameTitle,
                    color = colorOf(HawkinsToken.Color.TitleText),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically)
                        .withTestTag(
                            tag = "ContinuePlayingExpanded_game_name"
                        ),
                    style = HawkinsToken.Typography.Title,
                    maxLines = 2
                )
            }

            // Each action adds its widget in list order, so the server's ordering decides the
            // button order.
            for (action in actions) {
                when (action.action.__typename) {
                    "PinotStartGameAction" -> {
                        // Keyed on Unit, the impression event fires once when this branch enters
                        // composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(Event.OpenContinueToPlayImpression)
                        }
                        // Either a null or a blank action text falls back to the
                        // continuePlayingActionText resource.
                        HawkinsButton(
                            buttonType = HawkinsButtonType.Primary,
                            text = action.text.takeUnless { it.isNullOrBlank() }
                                ?: stringResource(continuePlayingActionText),
                            onClick = { eventHandler.handleEvent(Event.OpenContinueToPlay(true)) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag(tag = "ContinuePlayingExpanded_play_game_button"),
                            size = HawkinsButtonSize.Large
                        )
                    }

                    "PinotResumeGameAction" -> {
                        // This branch matches the start-game branch: it sends the same impression
                        // and the same OpenContinueToPlay(true) event. Only the test tag differs.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(Event.OpenContinueToPlayImpression)
                        }
                        HawkinsButton(
                            buttonType = HawkinsButtonType.Primary,
                            text = action.text.takeUnless { it.isNullOrBlank() }
                                ?: stringResource(continuePlayingActionText),
                            onClick = { eventHandler.handleEvent(Event.OpenContinueToPlay(true)) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag(tag = "ContinuePlayingExpanded_resume_game_button"),
                            size = HawkinsButtonSize.Large
                        )
                    }

                    "PinotNavigateToFriendsAction" ->
                        AnimatedVisibility(
                            visible = socialFeature.friendsFeature().isEnabled()
                        ) {
                            // The button animates in or out when isEnabled() returns a different
                            // value on a later recomposition. Its extra info shows the collected
                            // friends-playing and new-challenges counts.
                            BillboardActionButton(
                                title = action.text.takeUnless { it.isNullOrBlank() }
                                    ?: stringResource(R.string.social_menu_friends_button),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp)
                                    .withTestTag(tag = "ContinuePlayingExpanded_friends_button"),
                                trailingIcon = HawkinsIcon.Friends,
                                testTagText = "ContinuePlayingExpanded_friends_button",
                                onClick = {
                                    eventHandler.handleEvent(Event.OpenFriends)
                                },
                                extraInfo = {
                                    FriendsExtraInfo(
                                        friendsCount = friendsPlayingCount,
                                        availableFriendsCount = newChallengesCount
                                    )
                                }
                            )
                        }

                    "PinotNavigateToAchievementsAction" -> {
                        // The whole block is skipped when showAchievements is false. The spacer
                        // adds the 8dp gap that the friends button gets from its own top padding.
                        if (showAchievements) {
                            Spacer(
                                modifier = Modifier.height(8.dp)
                            )
                            // The extra info reads both derived states at composition time. They
                            // may be null when no achievement total exists.
                            BillboardActionButton(
                                title = action.text.takeUnless { it.isNullOrBlank() }
                                    ?: stringResource(R.string.g2g_discovery_achievements_button),
                                testTagText = "ContinuePlayingExpanded_achievements_button",
                                trailingIcon = HawkinsIcon.Achievements,
                                onClick = { eventHandler.handleEvent(Event.OpenAchievements) },
                                modifier = Modifier.fillMaxWidth(),
                                extraInfo = {
                                    AchievementsExtraInfo(
                                        someAchievementCountInText.value,
                                        someAchievementLabelA11yAlt.value
                                    )
                                }
                            )
                        }
                    }

                    else -> {}
                }
            }

            // 3. Bottom Spacing with padding from the parent
            Spacer(Modifier.height(rootPadding.calculateBottomPadding()))
            // This 1dp spacer carries a test tag, so tests can find the end of the scrolled
            // content.
            Spacer(Modifier.height(1.dp).withTestTag(tag = "ContinuePlayingExpanded_bottom_spacer"))
        }
    }
}

/**
 * Text whose width shrinks to its widest laid-out line instead of the full available width.
 */
@Composable
private fun ShrinkWrapText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography = LocalHawkinsTypography.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Two subcompositions run inside one measure pass. The first finds the widest line, and the
    // second measures the text again at exactly that width.
    SubcomposeLayout(modifier) { constraints ->
        val textContent: @Composable ((TextLayoutResult) -> Unit) -> Unit = { onLayout ->
            HawkinsText(
                text = text,
                color = color,
                modifier = Modifier,
                style = style,
                fontSize = fontSize,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                minLines = minLines,
                maxLines = maxLines,
                onTextLayout = onLayout
            )
        }

        // First pass only measures the text to find the width of its widest line.
        var maxLineWidth: Int? = null
        subcompose("measureView") {
            textContent { result ->
                maxLineWidth = (0 until result.lineCount).maxOf { line ->
                    ceil(result.getLineRight(line) - result.getLineLeft(line)).toInt()
                }
            }
        }[0].measure(constraints)
        // This relies on the text layout callback having run during the measure call above. That
        // is why the first measurement must happen before this line.
        val width = maxLineWidth!!

        // The caller's onTextLayout is attached only to this second pass, so the caller sees just
        // the final layout. Both minWidth and maxWidth are set to the widest line, so the text
        // fills exactly that width.
        val placeable = subcompose("content") {
            textContent(onTextLayout)
        }[0].measure(constraints.copy(minWidth = width, maxWidth = width))
        // The layout is as wide as the widest line and as tall as the second measurement, and the
        // text is placed at the origin.
        layout(width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * Returns null when the State holds no count. Otherwise the ICU MessageFormat fills named
 * arguments "unlocked" and "total" into the string resource, for example unlocked=3, total=10.
 */
private fun achievementCountText(
    achievementCount: State<AchievementCount?>,
    resources: Resources
) = achievementCount.value?.let {
    MessageFormat.format(
        resources.getString(R.string.achievement_count_unlock_over_total),
        mapOf(
            "unlocked" to it.unlocked,
            "total" to it.total
        )
    )
}

/**
 * Uses the same named arguments as achievementCountText but a separate string resource for
 * accessibility wording. It also returns null when there is no count.
 */
private fun achievementCountA11yLabel(
    achievementCount: State<AchievementCount?>,
    resources: Resources
): String? =
    achievementCount.value?.let {
        MessageFormat.format(
            resources.getString(R.string.achievement_count_label_with_count_a11y_2),
            mapOf(
                "unlocked" to it.unlocked,
                "total" to it.total
            )
        )
    }
