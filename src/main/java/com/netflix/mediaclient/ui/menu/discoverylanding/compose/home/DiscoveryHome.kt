/*
 * Lays out the game menu's home screen in two orientations, built from the same pieces. Each entry
 * point turns its StateFlows (collected with lifecycle) and LiveData (observed) into Compose
 * state. It then shows either the guest upsell or the game's entries, depending on
 * UserType.isGuest. Both orientations end with the shared DiscoveryPageArea. The settings sheet is
 * driven by a remembered local flag: tapping the profile sets it, and the sheet's dismiss callback
 * clears it. Picks made in the sheet come back as MenuUiEvent values, which toDiscoveryEvent turns
 * into DiscoveryMenuFragmentEventHandler events before they reach the fragment's handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHint
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellGroup
import com.netflix.mediaclient.ui.menu.menu2.MenuItemAchievements
import com.netflix.mediaclient.ui.menu.menu2.MenuItemFriends
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.ui.menu.menu2.ProfileCard
import com.netflix.mediaclient.ui.menu.menu2.ProfileSettingsSheet
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/*
 * The discovery home: the game menu's content. The current game with its play button and its
 * entries (achievements with the unlocked count, friends with the available and invited counts),
 * the profile (its card or icon, which opens the settings sheet: online visibility, game handle,
 * switch profile, blocked players, account, community guidelines, licences, help, sign out, and
 * "about this game"), and the server-driven discovery page, or what stands for it: its loader, its
 * error notice, the offline hint. A guest sees the membership upsell instead of the game's entries.
 */

const val TEST_TAG_DISCOVERY_HOME = "test_tag_discovery_home"
/**
 * Tag of the profile card in the landscape layout; the card's click target and this tag sit on the
 * same modifier chain.
 */
const val TEST_TAG_DISCOVERY_PROFILE_CARD = "test_tag_discovery_profile_card"

/**
 * Landscape layout: a scrolling left column with the profile card, the entries and the collapsed
 * continue-playing button, and the discovery page beside it.
 */
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    @StringRes playString: Int,
    isAchievementUiListEnabled: Boolean,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    aboutGame: LiveData<MenuAboutGame>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    upsellToRegisteredGuest: Boolean,
    signUpToRegisteredGuest: Boolean,
    userState: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
) {
    // Collects the layout-wide values once per recomposition into one parameters object, so every
    // branch below reads the same snapshot. The two boolean flags pass through unchanged:
    // upsellToRegisteredGuest becomes allowUpsellToRegisteredGuest and signUpToRegisteredGuest
    // becomes allowSignUp.
    val parameters = DiscoveryHomeLandscapeParameters(
        userType = userState.collectAsStateWithLifecycle().value,
        socialFeatureFlags = socialFeatureFlagsState.collectAsStateWithLifecycle().value,
        allowUpsellToRegisteredGuest = upsellToRegisteredGuest,
        allowSignUp = signUpToRegisteredGuest,
        internetState = internetState.collectAsStateWithLifecycle().value,
        discoveryViewState = discoveryViewState.collectAsStateWithLifecycle().value,
    )
    // Delegated state reads, so only a change to one of these values triggers recomposition of the
    // parts that read it.
    val profile by currentProfileState.collectAsStateWithLifecycle()
    val visibility by onlineVisibilitySettingState.collectAsStateWithLifecycle()
    // observeAsState with no initial value yields null until the LiveData has emitted; the
    // achievements entry below replaces that null.
    val count by achievementCount.observeAsState()
    val friends by availableFriendsCount.collectAsStateWithLifecycle()
    val invites by invitesCount.collectAsStateWithLifecycle()
    // Held with remember, not rememberSaveable, so an open sheet closes whenever this composition
    // is recreated, for example after the activity is re-created.
    var settingsOpen by remember { mutableStateOf(false) }

    // In an unweighted Row the first child is measured first. The left column takes 40% of the
    // width and the page's Box fills what is left: on a 1000 px wide screen that is 400 px and 600
    // px.
    Row(modifier = Modifier.fillMaxSize().background(Color.Black).withTestTag(TEST_TAG_DISCOVERY_HOME)) {
        // The padding comes after verticalScroll in the chain, so it is applied inside the
        // scrolled content and scrolls along with it.
        Column(
            modifier = Modifier.fillMaxWidth(0.4f).fillMaxHeight().verticalScroll(rememberScrollState()).padding(12.dp),
        ) {
            // The whole card width is the click target; a tap only raises the local flag, and the
            // sheet itself is composed at the end of this function.
            ProfileCard(
                profile,
                visibility,
                Modifier.fillMaxWidth().clickable { settingsOpen = true }.withTestTag(TEST_TAG_DISCOVERY_PROFILE_CARD),
            )
            // Guests get the upsell instead of both entries; the achievements and friends entries
            // are only reachable in the else branch.
            if (UserType.isGuest(parameters.userType)) {
                MembershipUpsellGroup(
                    discoveryMenuFragmentEventHandler,
                    showRegisterUpsell = parameters.allowUpsellToRegisteredGuest,
                    isRegisteredGuest = parameters.allowSignUp,
                    type = parameters.userType,
                )
            } else {
                if (isAchievementUiListEnabled) {
                    // Until the achievement count has arrived, the entry shows AchievementCount(0,
                    // 0) instead of waiting for data.
                    MenuItemAchievements(
                        count ?: AchievementCount(0, 0),
                        Modifier.clickable { discoveryMenuFragmentEventHandler.handleEvent(Event.OpenAchievements) },
                    )
                }
                // The friends entry depends only on the friends feature flag, and its two counts
                // come from their own StateFlows.
                if (parameters.socialFeatureFlags.friends.enabled) {
                    MenuItemFriends(
                        friends,
                        invites,
                        Modifier.clickable { discoveryMenuFragmentEventHandler.handleEvent(Event.OpenFriends) },
                    )
                }
            }
            // The continue-playing button is shown for guests and members alike, below whichever
            // branch ran.
            ContinuePlayingCollapsed(playString, discoveryMenuFragmentEventHandler)
        }
        // Passing landscape = true picks the landscape error notice and the wide offline hint;
        // brushColors keeps its default pair of blacks.
        DiscoveryPageArea(parameters.internetState, parameters.discoveryViewState, discoveryMenuFragmentEventHandler, landscape = true)
    }
    // Composed after the Row, so the sheet draws over the layout; its dismiss lambda clears the
    // flag, which removes the sheet from the composition.
    if (settingsOpen) {
        DiscoverySettingsSheet(profile, aboutGame, parameters.socialFeatureFlags, parameters.userType, discoveryMenuFragmentEventHandler) {
            settingsOpen = false
        }
    }
}

/**
 * Portrait layout: the profile icon on top, then the upsell or the expanded continue-playing
 * block, then the discovery page filling the remaining height.
 */
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    @StringRes playStringSmall: Int,
    @StringRes playStringLarge: Int,
    isAchievementUiListEnabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    upsellToRegisteredGuest: Boolean,
    signUpToRegisteredGuest: Boolean,
    userState: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
    appliedAlphas: List<Color> = listOf(Color.Black, Color.Black),
) {
    // Unlike the landscape layout, several flows are passed on uncollected (to ProfileIcon and
    // ContinuePlayingExpanded), and those composables collect them themselves.
    val internet by internetState.collectAsStateWithLifecycle()
    val state by discoveryViewState.collectAsStateWithLifecycle()
    val currentGame by currentGameState.collectAsStateWithLifecycle()
    val userType by userState.collectAsStateWithLifecycle()
    val socialFeatureFlags by socialFeatureFlagsState.collectAsStateWithLifecycle()
    val profile by currentProfileState.collectAsStateWithLifecycle()
    var settingsOpen by remember { mutableStateOf(false) }

    // The page area's Box uses fillMaxSize, and in a Column that means it takes whatever height
    // the icon and the block above leave.
    Column(modifier = Modifier.fillMaxSize().background(Color.Black).withTestTag(TEST_TAG_DISCOVERY_HOME)) {
        // Tapping the icon only raises the local settings flag, just as the profile card does in
        // landscape.
        ProfileIcon(
            currentProfileState,
            userState,
            onlineVisibilitySettingState,
            onClick = { settingsOpen = true },
            modifier = Modifier.padding(vertical = 12.dp),
        )
        // In this branch the two flags go straight from the parameters to the upsell, with no
        // intermediate parameters object.
        if (UserType.isGuest(userType)) {
            MembershipUpsellGroup(
                discoveryMenuFragmentEventHandler,
                showRegisterUpsell = upsellToRegisteredGuest,
                isRegisteredGuest = signUpToRegisteredGuest,
                type = userType,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        } else {
            // The expanded block gets the game's title and action buttons from the collected
            // current game, and decides itself whether to show the achievements and friends counts
            // from the flag and the flows.
            ContinuePlayingExpanded(
                gameTitle = currentGame.title,
                continuePlayingActionText = playStringLarge,
                showAchievements = isAchievementUiListEnabled,
                actions = currentGame.buttons,
                achievementCount = achievementCount,
                socialFeature = socialFeatureFlags,
                numberOfFriendsPlaying = availableFriendsCount,
                numberOfNewChallenges = invitesCount,
                eventHandler = discoveryMenuFragmentEventHandler,
            )
        }
        // appliedAlphas is forwarded as the page's brush colours; by default both are black,
        // matching the background.
        DiscoveryPageArea(internet, state, discoveryMenuFragmentEventHandler, landscape = false, brushColors = appliedAlphas)
    }
    // Same sheet and same dismiss handling as in landscape, fed from this layout's collected
    // values.
    if (settingsOpen) {
        DiscoverySettingsSheet(profile, aboutGame, socialFeatureFlags, userType, discoveryMenuFragmentEventHandler) {
            settingsOpen = false
        }
    }
}

/** The discovery page, or what stands for it: the offline hint, the error notice, or the page (its loader while it loads). */
@Composable
private fun DiscoveryPageArea(
    internetState: InternetState,
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    landscape: Boolean,
    brushColors: List<Color> = listOf(Color.Black, Color.Black),
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The first matching branch wins, so offline outranks everything. Page data is not shown
        // while offline, and an ERROR state is shown even if data is present. When online, not
        // ERROR, not LOADING and data is null, no branch matches and the Box stays empty.
        when {
            internetState == InternetState.OFFLINE ->
                OfflineHint(stringResource(R.string.g2g_discovery_offline_description), narrow = !landscape)
            // The error notice comes in two shapes, and the orientation flag chooses between them.
            state.pageLoadingState == LoadingState.ERROR ->
                if (landscape) ErrorNoticeLandscape() else ErrorNoticePortrait()
            // The page is composed both while loading and once data exists; it is handed the whole
            // state, so it decides between the loader and the content itself.
            state.pageLoadingState == LoadingState.LOADING || state.data != null ->
                DiscoveryDeppPage(state, handler, brushColors = brushColors)
        }
    }
}

/** The profile's settings sheet; each entry picked goes to [handler] as the menu's event for it. */
@Composable
private fun DiscoverySettingsSheet(
    profile: UserProfile?,
    aboutGame: LiveData<MenuAboutGame>,
    socialFeatureFlags: SocialFeatureFlags,
    userType: UserType?,
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit,
) {
    // Null until the LiveData has a value; the sheet receives that null as its menuAboutGame.
    val about by aboutGame.observeAsState()
    // Menu events with no discovery counterpart map to null and are dropped by the let. The online
    // visibility entry follows the settings flag and the block or mute entries follow the blocking
    // flag. The switch profile entry is never hidden here.
    ProfileSettingsSheet(
        userProfile = profile,
        menuAboutGame = about,
        eventHandler = UiEventHandler { event -> event.toDiscoveryEvent()?.let(handler::handleEvent) },
        onDismissDialog = onDismiss,
        isOnlineVisibilityEnabled = socialFeatureFlags.settings.enabled,
        hasBlockOrMuteFeature = socialFeatureFlags.blocking.enabled,
        isGuest = UserType.isGuest(userType),
        hideSwitchProfile = false,
    )
}

/** The discovery home's event for an entry of the menu's settings sheet. */
internal fun UiEvent.toDiscoveryEvent(): Event? = when (this) {
    // Maps each MenuUiEvent object to its Event one to one; for example OpenAccountSettings
    // becomes Event.OpenAccountSetting. Any other UiEvent, including events that are not
    // MenuUiEvent at all, gives null.
    MenuUiEvent.MenuItemAchievementsClicked -> Event.OpenAchievements
    MenuUiEvent.MenuItemFriendsClicked -> Event.OpenFriends
    MenuUiEvent.OpenAccountSettings -> Event.OpenAccountSetting
    MenuUiEvent.OpenBlockedPlayers -> Event.OpenBlockedPlayers
    MenuUiEvent.OpenCommunityGuidelines -> Event.OpenCommunityGuidelines
    MenuUiEvent.OpenGameHandle -> Event.OpenGameHandle
    MenuUiEvent.OpenHelp -> Event.OpenHelp
    MenuUiEvent.OpenOnlineVisibility -> Event.OpenOnlineVisibility
    MenuUiEvent.OpenProfileSelector -> Event.OpenProfileSelector
    MenuUiEvent.SignOut -> Event.OpenSignOut
    MenuUiEvent.OpenLicense -> Event.OpenLicense
    else -> null
}
