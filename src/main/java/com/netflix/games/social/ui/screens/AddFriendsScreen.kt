/*
 * Renders the add-friends screen by collecting the view model's flows as lifecycle-aware Compose
 * state and passing their current values into the shared SocialListScreen, with an
 * AddFriendsHeader placed in its header slot. The view model supplies the event handlers, the app
 * view and every flow. Reading each state's value during composition makes the screen recompose
 * whenever that flow emits. The nullable suggested section becomes a list of zero or one sections.
 * The header's vertical padding depends on whether the width threshold is exceeded.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.header.AddFriendsHeader
import com.netflix.games.social.ui.components.section.SocialSection
import com.netflix.games.social.ui.components.section.SocialSectionType
import com.netflix.games.social.ui.models.OnlineStatus
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.UserProfile
import com.netflix.games.social.ui.viewmodel.AddFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

// Sample suggested-friends section.
private val sampleSuggestedSections = listOf(
    SocialSection(
        SocialSectionType.SuggestedFriend,
        R.string.social_add_friends_screen_suggested_friends_section_header,
        profiles = persistentListOf(
            SocialListItem.Profile(
                UserProfile(
                    "1",
                    "name",
                    "handle",
                    OnlineStatus.Away,
                    emptyList(),
                    SocialRelationship.NONE,
                ),
            ),
        ),
    ),
)

/**
 * Displays the add friends screen for the currently logged-in user.
 *
 * @param viewModel [AddFriendsViewModel] that holds the screen state.
 * @param modifier root composable modifier.
 */
@Composable
fun AddFriendsScreen(
    viewModel: AddFriendsViewModel,
    modifier: Modifier = Modifier,
) {
    // The same handler goes to both SocialListScreen and AddFriendsHeader, so list actions and
    // header actions reach one view model handler.
    val onEvent: UiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val view = viewModel.appView

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so updates pause while the screen is in the background.
    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle()
    val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle()
    val isEmpty = viewModel.isEmpty.collectAsStateWithLifecycle()
    val showError = viewModel.showError.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val impressionData = viewModel.impressionData.collectAsStateWithLifecycle()
    val parentImpressionData = viewModel.parentImpressionData.collectAsStateWithLifecycle()
    val contentDescriptions = viewModel.contentDescriptions.collectAsStateWithLifecycle()
    // This collection requires an explicit initial value. Until the first emission it is null,
    // which gives an empty section list.
    val suggestedSection = viewModel.suggestedSection.collectAsStateWithLifecycle(initialValue = null)
    val headerState = viewModel.headerState.collectAsStateWithLifecycle()

    // A non-null section becomes a one-element persistent list, and null becomes an empty one.
    val suggestedSections = suggestedSection.value?.let { persistentListOf(it) } ?: persistentListOf()

    // The arguments before the named ones are positional, so their order must match
    // SocialListScreen's parameters exactly. Swapping two values of the same type would still
    // compile.
    SocialListScreen(
        stringResource(id = R.string.social_add_friends_screen_title),
        isLoading.value,
        isEmpty.value,
        showError.value,
        isRefreshing.value,
        suggestedSections,
        onEvent,
        clEventHandler,
        view,
        uiState.value,
        impressionData.value,
        parentImpressionData.value,
        contentDescriptions.value,
        modifier,
        "test_tag_add_friends_screen",
        showToolbar = true,
        header = {
            val overWidthThreshold = overWidthThreshold()
            AddFriendsHeader(
                onEvent,
                headerState.value,
                Modifier
                    .padding(vertical = if (overWidthThreshold) 10.dp else 20.dp)
                    .fillMaxWidth(),
            )
        },
    )
}
