/*
 * Renders the friends screen by collecting each state flow the view model exposes and passing the
 * current values to SocialScreenScaffold, along with two slot lambdas: an add-friends button for
 * the main content and a centered message for the empty state. Both slots send
 * FriendsUiEvent.AddFriendsClicked through the view model's UI handler, but only the button also
 * reports a FriendsClEvent.ButtonClicked through the CL handler. The two top-level section lists
 * are fixed data.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.friends.FriendsSectionData
import com.netflix.games.social.ui.components.friends.FriendsSectionType
import com.netflix.games.social.ui.components.friends.empty.EmptyFriendsMessage
import com.netflix.games.social.ui.models.FriendProfile
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.list.FriendListItem
import com.netflix.games.social.ui.viewmodels.FriendsListViewModel
import com.netflix.games.social.ui.viewmodels.events.FriendsClEvent
import com.netflix.games.social.ui.viewmodels.events.FriendsUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.AddFriendsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

// Sample sections: one with a single friend, one with none.
private val MyFriendsSection =
    listOf(
        FriendsSectionData(
            sectionId = FriendsSectionType.MyFriend,
            sectionTitleRes = R.string.social_friends_screen_my_friends_section_header,
            friendList =
                persistentListOf(
                    FriendListItem(
                        FriendProfile(
                            "1",
                            "name",
                            "handle",
                            PresenceStatus.Away,
                            emptyList(),
                            SocialRelationship.CONNECTED
                        )
                    )
                )
        )
    )

private val EmptyFriendsSection =
    listOf(
        FriendsSectionData(
            sectionId = FriendsSectionType.MyFriend,
            sectionTitleRes = R.string.social_friends_screen_my_friends_section_header,
            friendList = persistentListOf()
        )
    )

/**
 * Each collectAsStateWithLifecycle call turns a view model flow into Compose State that is
 * collected only while the lifecycle is at least STARTED. Reading the .value of these states
 * recomposes this function whenever any of them changes.
 */
@Composable
fun FriendsListScreen(
    viewModel: FriendsListViewModel,
    modifier: Modifier = Modifier
) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    val resultState = viewModel.isInitialLoading.collectAsStateWithLifecycle()
    val setChosenCohortMap = viewModel.isRefreshing.collectAsStateWithLifecycle()
    val showErrorDialog = viewModel.showError.collectAsStateWithLifecycle()
    val removeResultState = viewModel.isLaunchingGame.collectAsStateWithLifecycle()
    val mutableInteractionSource = viewModel.headerState.collectAsStateWithLifecycle()
    val metricList = viewModel.primarySection.collectAsStateWithLifecycle()
    val gridLazySize = viewModel.secondarySection.collectAsStateWithLifecycle()
    val error = viewModel.itemStates.collectAsStateWithLifecycle()
    // This overload needs a starting value, so until friendsSections first emits, the scaffold
    // gets an empty persistent list.
    val friendsSections = viewModel.friendsSections.collectAsStateWithLifecycle(initialValue = persistentListOf())
    val pageTitle = stringResource(R.string.social_friends_screen_title)
    // Arguments are passed by position, so their order must match the scaffold's parameter list,
    // and swapping two of the same type would still compile. The receiver inside mainContent is
    // handed on as a BoxWithConstraintsScope, and the one inside emptyContent as a BoxScope; the
    // helpers below need these scopes for their scope-only calls.
    SocialScreenScaffold(
        pageTitle,
        resultState.value,
        setChosenCohortMap.value,
        showErrorDialog.value,
        removeResultState.value,
        friendsSections.value,
        uiEventHandler,
        clEventHandler,
        appView,
        mutableInteractionSource.value,
        metricList.value,
        gridLazySize.value,
        error.value,
        modifier,
        "test_tag_friends_list_screen",
        mainContent = {
            AddFriendsButton(
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                appView = appView,
                boxScope = this
            )
        },
        emptyContent = { modifier ->
            EmptyFriendsContent(
                uiEventHandler = uiEventHandler,
                lazyStaggeredGridScope = this,
                modifier = modifier
            )
        }
    )
}

@Composable
private fun AddFriendsButton(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    boxScope: BoxWithConstraintsScope
) {
    // When overWidthThreshold returns true the vertical padding is 10.dp, otherwise 20.dp, so the
    // button gets 20.dp above and below it when under the threshold.
    val isCompactScreen = boxScope.overWidthThreshold()
    val modifier =
        withTestTag(
            Modifier
                .fillMaxWidth()
                .padding(vertical = if (isCompactScreen) 10.dp else 20.dp),
            "test_tag_add_friends_button"
        )
    HawkinsButton(
        HawkinsButtonType.Secondary,
        stringResource(R.string.social_friends_screen_add_friends_cta_button),
        {
            // The UI event is dispatched before the CL event, which pairs the screen's appView
            // with AppView.addFriendsButton to tie the click to this button on this screen.
            uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
            clEventHandler.onClEvent(
                FriendsClEvent.ButtonClicked(
                    appView,
                    AppView.addFriendsButton
                )
            )
        },
        AddFriendsIcon,
        modifier,
        HawkinsButtonSize.Large
    )
}

@Composable
private fun EmptyFriendsContent(
    uiEventHandler: UiEventHandler,
    lazyStaggeredGridScope: BoxScope,
    modifier: Modifier
) {
    // align exists only inside BoxScope, hence the with block. Because padding is chained after
    // align, it insets the message within its centered slot rather than moving the center.
    EmptyFriendsMessage(
        {
            // Unlike AddFriendsButton, this path sends only the UI event and records no CL click
            // event.
            uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
        },
        with(lazyStaggeredGridScope) { modifier.align(Alignment.Center) }
            .padding(horizontal = 12.dp)
    )
}
