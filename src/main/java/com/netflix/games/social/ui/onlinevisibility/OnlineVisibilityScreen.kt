/*
 * Renders a screen where the user picks one of two online-visibility settings, driven by state
 * flows from OnlineVisibilityViewModel. OnlineVisibilityScreen turns each flow into a plain value
 * and passes it down through OnlineVisibilityContent to OnlineVisibilityBody. The body decides
 * what to show: the options list, an offline hint, a full-screen refresh hint, an error dialog or
 * a loading spinner. A tap on an option travels back up through selectOption and
 * updateOnlineVisibility. These send a UI event and a CL event to the view model's handlers, but
 * only when the choice differs from the current setting. The order, texts and icons of the options
 * come from the fixed optionsByVisibility map.
 */
package com.netflix.games.social.ui.onlinevisibility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.SocialHeader
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.b.VisibilityClEvent
import com.netflix.games.social.ui.b.VisibilityEvent
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as IconImage
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.CircleCheck as CheckIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.User as OnlyYouIcon
import com.netflix.hawkins.consumer.icons.Users3 as OnlyFriendsIcon
import com.netflix.hawkins.consumer.tokens.color.FoundationalGreenColor as ColorCheckmark
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as ColorForeground
import com.netflix.hawkins.consumer.tokens.color.FunctionalDefault as ColorForegroundInverse
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor as ColorSurface
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor as ColorTextSecondary
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular12Typography as DescriptionTypography
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography as SubtitleTypography
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Collections
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Each flow is read with collectAsStateWithLifecycle, so collection pauses while the lifecycle is
 * below STARTED, the default minimum state, and each emitted value recomposes this screen.
 */
@Composable
fun OnlineVisibilityScreen(
    viewModel: OnlineVisibilityViewModel,
    modifier: Modifier = Modifier,
) {
    // The handlers and appView are passed down unchanged. The same eventHandler receives the
    // header's events, option selections and error dismissals.
    val eventHandler = viewModel.uiEventHandler()
    val clEventHandler = viewModel.clEventHandler()
    val appView = viewModel.appView()
    val network = viewModel.networkState().collectAsStateWithLifecycle()
    val isRefreshing = viewModel.refreshingState().collectAsStateWithLifecycle()
    val isUpdating = viewModel.updatingState().collectAsStateWithLifecycle()
    val error = viewModel.errorState().collectAsStateWithLifecycle()
    // The setting may be null, for example before it has been loaded. A null value reaches the
    // body, which then hides the options list.
    OnlineVisibilityContent(
        onlineVisibilitySetting = viewModel.onlineVisibilitySettingState().collectAsStateWithLifecycle().value,
        network = network.value,
        isRefreshing = isRefreshing.value,
        isUpdating = isUpdating.value,
        error = error.value,
        uiEventHandler = eventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        modifier = modifier.withTestTag("test_tag_online_visibility_screen"),
    )
}

/**
 * BoxWithConstraints fills the maximum size and supplies the BoxWithConstraintsScope receiver that
 * OnlineVisibilityBody is declared on as an extension.
 */
@Composable
private fun OnlineVisibilityContent(
    onlineVisibilitySetting: OnlineVisibilitySetting?,
    network: Boolean,
    isRefreshing: Boolean,
    isUpdating: Boolean,
    error: ShowError,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
    ) {
        OnlineVisibilityBody(
            network = network,
            isRefreshing = isRefreshing,
            error = error,
            isUpdating = isUpdating,
            uiEventHandler = uiEventHandler,
            onlineVisibilitySetting = onlineVisibilitySetting,
            clEventHandler = clEventHandler,
            appView = appView,
        )
    }
}

/**
 * Stacks siblings inside the parent box in this order: the header column, the offline hint, then
 * at most one overlay chosen by priority. The priority is refresh first, then error, then update.
 * For example, if isRefreshing is true while an error is showing, only the refresh overlay appears
 * and the dialog waits until refreshing ends.
 */
@Composable
private fun BoxWithConstraintsScope.OnlineVisibilityBody(
    network: Boolean,
    isRefreshing: Boolean,
    error: ShowError,
    isUpdating: Boolean,
    uiEventHandler: UiEventHandler,
    onlineVisibilitySetting: OnlineVisibilitySetting?,
    clEventHandler: ClEventHandler,
    appView: AppView,
) {
    val isWidthOverThreshold = overWidthThreshold()
    // centerAlignText is just the negated threshold result, and it is used only as the offline
    // hint's narrow flag.
    val centerAlignText = !overWidthThreshold()
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SocialHeader(
            title = stringResource(R.string.social_profile_card_online_visibility),
            eventHandler = uiEventHandler,
        )

        // The options appear only when no refresh is running and a setting exists; otherwise only
        // the header is shown.
        if (!isRefreshing && onlineVisibilitySetting != null) {
            // On wide layouts the column is capped at width_narrowed_content, while narrow layouts
            // keep its natural width. Vertical scrolling keeps both options reachable when the
            // height is short.
            Column(
                modifier = Modifier
                    .then(
                        if (isWidthOverThreshold) {
                            Modifier.widthIn(max = width_narrowed_content)
                        } else {
                            Modifier
                        },
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HawkinsText(
                    text = stringResource(R.string.social_online_visibility_screen_subtitle),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 12.dp),
                    color = resolveColor(ColorTextSecondary),
                    typography = SubtitleTypography,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
                Spacer(Modifier.size(12.dp))
                // Options follow the map's insertion order, friends first and then you. They are
                // converted to an ImmutableList, which the Compose compiler treats as a stable
                // parameter type.
                OnlineVisibilityOptions(
                    options = optionsByVisibility.toList().toImmutableList(),
                    selectedVisibility = onlineVisibilitySetting,
                    onOptionChanged = {
                        updateOnlineVisibility(
                            onlineVisibilitySetting = onlineVisibilitySetting,
                            uiEventHandler = uiEventHandler,
                            clEventHandler = clEventHandler,
                            appView = appView,
                            newSetting = it,
                        )
                    },
                )
            }
        }
    }
    // The hint shows only when the network is false and no refresh is running. For example,
    // network false with isRefreshing true shows the full-screen hint instead. Navigation-bar
    // insets keep the hint above the system bar.
    AnimatedOfflineHint(
        visible = !network && !isRefreshing,
        text = stringResource(R.string.social_offline_screen_body),
        narrow = centerAlignText,
        values = WindowInsets.navigationBars.asPaddingValues(),
    )
    // While refreshing, the full-screen hint is centred inside the safe-drawing insets and covers
    // the header area.
    if (isRefreshing) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
            contentAlignment = Alignment.Center,
        ) {
            OfflineHintFullScreen()
        }
    } else if (error.isShowing()) {
        ErrorDialog(
            onDismiss = { dismissError(uiEventHandler, error) },
            errorCode = error.errorCode,
        )
    } else if (isUpdating) {
        // The spinner is drawn over the options, which stay composed underneath while the update
        // runs.
        LoadingIndicator()
    }
}

/**
 * Ignores a tap on the option that is already selected. For example, with ONLY_FRIENDS current,
 * tapping ONLY_FRIENDS sends nothing. Tapping ONLY_YOU sends the UI event first, then the CL event
 * tagged with appView. A null current setting counts as different from any choice, though the list
 * is only shown when a setting is present.
 */
private fun updateOnlineVisibility(
    onlineVisibilitySetting: OnlineVisibilitySetting?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    newSetting: OnlineVisibilitySetting,
) {
    if (newSetting != onlineVisibilitySetting) {
        uiEventHandler.onUiEvent(VisibilityEvent.SelectVisibility(newSetting))
        clEventHandler.onClEvent(VisibilityClEvent.SelectVisibility(newSetting, appView))
    }
}

private fun dismissError(
    uiEventHandler: UiEventHandler,
    error: ShowError,
) {
    // The error's type goes with the close event so the handler can tell which error is being
    // closed.
    uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorType()))
}

/**
 * selectableGroup marks the column as one group of selectable items for accessibility services.
 * Options are stacked with 12dp gaps and aligned to the start.
 */
@Composable
private fun OnlineVisibilityOptions(
    options: ImmutableList<Pair<OnlineVisibilitySetting, OptionContent>>,
    selectedVisibility: OnlineVisibilitySetting,
    onOptionChanged: (OnlineVisibilitySetting) -> Unit,
) {
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        options.forEach { (visibility, content) ->
            val optionModifier = Modifier
                .padding(horizontal = 12.dp)
                .withTestTag("test_tag_online_visibility_options")
            // An option is selected when its setting equals the current one, so exactly one of the
            // two entries is highlighted at a time.
            val selected = visibility == selectedVisibility
            // The click lambda is remembered with the callback and the setting as keys, so it is
            // rebuilt only when one of them changes and always calls the latest callback.
            val onSelected = remember(onOptionChanged, visibility) {
                { selectOption(onOptionChanged, visibility) }
            }
            // Header and description are string resource IDs, resolved here with stringResource so
            // they follow the current locale.
            OnlineVisibilityOption(
                title = stringResource(content.header),
                description = stringResource(content.description),
                icon = content.icon,
                selected = visibility == selectedVisibility,
                modifier = optionModifier.selectable(selected = selected, onClick = onSelected),
            )
        }
    }
}

/**
 * Forwards the option's setting to the callback. It keeps the remembered lambda above free of any
 * extra captured state.
 */
private fun selectOption(
    onOptionChanged: (OnlineVisibilitySetting) -> Unit,
    visibility: OnlineVisibilitySetting,
) = onOptionChanged(visibility)

/**
 * linkedMapOf keeps insertion order, which fixes the order the options are shown in, and the map
 * is wrapped as unmodifiable. Only settings that are keys here get an option row.
 */
private val optionsByVisibility = Collections.unmodifiableMap(
    linkedMapOf(
        OnlineVisibilitySetting.ONLY_FRIENDS to OptionContent(
            header = R.string.social_online_visibility_screen_only_friends_header,
            description = R.string.social_online_visibility_screen_only_friends_description,
            icon = OnlyFriendsIcon,
        ),
        OnlineVisibilitySetting.ONLY_YOU to OptionContent(
            header = R.string.social_online_visibility_screen_only_you_header,
            description = R.string.social_online_visibility_screen_only_you_description,
            icon = OnlyYouIcon,
        ),
    ),
)

/**
 * Swaps colours by selection: a selected option gets a foreground-coloured background with
 * inverse-coloured icon and text, and an unselected one gets a surface background with
 * foreground-coloured content. The title is capped at one line and the description at two.
 */
@Composable
private fun OnlineVisibilityOption(
    title: String,
    description: String,
    icon: HawkinsIcon,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val defaultColor = if (selected) ColorForeground else ColorSurface
    val contentColor = if (selected) {
        ColorForegroundInverse
    } else {
        ColorForeground
    }
    // Clip comes before background so the rounded 8dp corners shape the fill. The padding comes
    // after, so it sits inside the filled area. The caller's 12dp horizontal padding applies
    // before selectable and the fill, so it forms an outer margin that is neither filled nor
    // clickable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(defaultColor))
            .padding(top = 10.dp, bottom = 12.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all the width left after the trailing checkmark, so long text
        // wraps or truncates instead of pushing the checkmark off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconImage(
                    icon = icon,
                    contentDescription = "Check",
                    tint = resolveColor(contentColor),
                )
                Spacer(Modifier.size(10.dp))
                HawkinsText(
                    text = title,
                    color = resolveColor(contentColor),
                    typography = FunctionalMediumTypography,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.size(4.dp))
            HawkinsText(
                text = description,
                color = resolveColor(contentColor),
                typography = DescriptionTypography,
                maxLines = 2,
            )
        }
        // Stays in the layout but is only visible for the selected option.
        IconImage(
            icon = CheckIcon,
            contentDescription = "Check",
            modifier = Modifier.padding(12.dp),
            tint = resolveColor(ColorCheckmark).copy(alpha = if (selected) 1f else 0f),
        )
    }
}

/**
 * Shows a 56dp circular spinner with a 2dp stroke. Its align(Alignment.Center) places it in the
 * middle of the full-size box, overriding the box's TopStart content alignment.
 */
@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        ProgressIndicator(
            modifier = Modifier
                .size(size = 56.dp)
                .align(Alignment.Center),
            strokeWidth = 2.dp,
        )
    }
}

/** One option's title, description and icon. */
private data class OptionContent(
    @androidx.annotation.StringRes val header: Int,
    @androidx.annotation.StringRes val description: Int,
    val icon: HawkinsIcon,
)
