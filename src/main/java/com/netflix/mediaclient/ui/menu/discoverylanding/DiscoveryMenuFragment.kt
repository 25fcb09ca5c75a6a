/*
 * Shows the games discovery menu as a Compose screen inside a fragment. onCreateView gets two view
 * models scoped to the activity and reads the menu setting type from the arguments. It then starts
 * the profile, game-info, achievement, social and user-type fetches, hooks the action handler to
 * the view model events and returns a ComposeView. The composable chooses a landscape or portrait
 * screen for the setting type and passes it view-model state and an event handler, which sends UI
 * events back to the view models and logs play/resume button analytics. After any pause, onResume
 * fetches profiles and network state again.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.composehost.ComposeHost
import com.netflix.composehost.CompositionRoot
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.provider.DiscoveryRepoProvider
import com.netflix.games.progression.achievements.AchievementsFeatureFlags
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.hawkins.consumer.tokens.BorderTokens
import com.netflix.hawkins.consumer.tokens.sets.OverlayTokens
import com.netflix.hawkins.consumer.tokens.sets.PrimaryTokens
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue

internal class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * Stays false until the first onPause, so the onResume that follows creation skips the refetch
     * that onCreateView has just done. It is never reset, so every later resume refetches.
     */
    private var wasPaused = false

    private var progressBar: ProgressBar? = null

    /**
     * The three repositories come from their providers when the fragment is constructed, not when
     * its view is created.
     */
    private val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.achievementsRepo()

    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoProvider.discoveryRepo()

    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    /**
     * Built once per fragment instance with the current game-play session id. The same instance
     * goes to the settings view model factory and to the action handler's observer, so both log
     * under one session.
     */
    private val menuCl: MenuCL = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

    /**
     * Assigned in onCreateView. Reading it earlier, for example through onNetworkChange or the
     * event handler, throws Kotlin's uninitialized-property exception.
     */
    internal lateinit var discoveryViewModel: DiscoveryViewModel

    internal lateinit var menuSettingsViewModel: MenuSettingsViewModel

    /**
     * Shared by two paths: it goes into the DiscoveryViewModelFactory, and the event handler also
     * calls it directly to log play/resume button actions and impressions.
     */
    internal val discoveryClImpl = DiscoveryClImpl()

    /**
     * Lazy, so requireActivity runs only on first use during composition, when the fragment is
     * attached.
     */
    private val composeHost by lazy {
        ComposeHost.fromActivity(requireActivity())
    }

    /**
     * The lazy body reads menuSettingsViewModel, so the first access must come after that field is
     * assigned in onCreateView. The observe call there is that first access.
     */
    private val actionHandler by lazy {
        MenuActionHandler(menuSettingsViewModel, requireActivity() as NetflixActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so every fragment of this activity that asks for this class gets
        // one shared instance, and it outlives the view. The factory is used only when no instance
        // exists yet.
        menuSettingsViewModel = ViewModelProvider(
            requireActivity(), MenuSettingsViewModelFactory(menuCl, achievementsRepo, socialRepo, requireActivity().application)
        )[MenuSettingsViewModel::class.java]

        // API 33 and later use the typed getSerializable, and older APIs cast the untyped result.
        // Both fall back to DISCOVERY_HOME_POST_PLAY when there are no arguments or the value is
        // not a MenuSettingType.
        val menuSettingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("MenuSettingType", MenuSettingType::class.java) ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable("MenuSettingType") as? MenuSettingType) ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }

        // Also scoped to the activity. If an instance already exists, it is returned as it is, and
        // the menuSettingType given to this factory is ignored.
        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(discoveryRepo, discoveryClImpl, menuSettingType)
        )[DiscoveryViewModel::class.java].apply {
            // Runs every time a view is created, so the view model's network state is checked
            // again even when an existing instance was reused.
            onNetworkChange(requireContext())
        }
        fetchProfilesList()
        // Runs in addition to the fetchProfilesList call on the line above.
        menuSettingsViewModel.refreshProfilesListAsync()
        menuSettingsViewModel.fetchAboutGameInfo(requireContext())
        // The same flag is read again in the composable, so the count is fetched only when the UI
        // that shows it is enabled.
        if (AchievementsFeatureFlags.isAchievementsListUIFlowEnabled()) {
            menuSettingsViewModel.fetchAchievementCount()
        }
        if (SocialFeatures.isSocialFeatureSupported()) {
            menuSettingsViewModel.fetchSocials()
            menuSettingsViewModel.fetchOnlineVisibilitySetting()
        }
        menuSettingsViewModel.fetchUserType()

        // Passes this fragment's own showLoadingScreen and hideLoadingScreen, both of which do
        // nothing, so no loading UI appears for handler actions here.
        actionHandler.observeMenuSettingsViewModelEvents(
            this, menuCl, this::showLoadingScreen, this::hideLoadingScreen)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties the
            // Compose content to the fragment's view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // menuSettingType is captured once here and stays fixed for the life of this view.
                DiscoveryContent(this@DiscoveryMenuFragment, menuSettingType)
            }
        }
    }

    @Composable
    private fun DiscoveryContent(fragment: DiscoveryMenuFragment, menuSettingType: MenuSettingType) {
        // Wraps the screen in the host's composition root, obtained from the activity on first
        // use.
        composeHost.CompositionRoot {
            DiscoveryHomeContent(menuSettingType, fragment)
        }
    }

    @Composable
    private fun DiscoveryHomeContent(menuSettingType: MenuSettingType, fragment: DiscoveryMenuFragment) {
        // Reading LocalConfiguration makes this composable recompose when the configuration it
        // supplies changes, which can swap layouts without a new fragment.
        val configuration = LocalConfiguration.current
        // Only ORIENTATION_LANDSCAPE takes this branch. Portrait and undefined orientations both
        // use the portrait screens.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            when (menuSettingType) {
                // Pre-play uses the "play game" label and a handler created with false, so button
                // clicks and impressions are logged as play, not resume.
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        playString = R.string.g2g_discovery_play_game_button,
                        isAchievementUiListEnabled = AchievementsFeatureFlags.isAchievementsListUIFlowEnabled(),
                        currentProfileState = fragment.menuSettingsViewModel.currentProfileState,
                        achievementCount = fragment.menuSettingsViewModel.achievementCount,
                        aboutGame = fragment.menuSettingsViewModel.aboutGame,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(fragment, false),
                        socialFeatureFlagsState = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        upsellToRegisteredGuest = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        signUpToRegisteredGuest = fragment.menuSettingsViewModel.allowSignUp(),
                        userState = fragment.menuSettingsViewModel.userType,
                        invitesCount = fragment.menuSettingsViewModel.invitesCount,
                        availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                        onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                    )
                }
                // Post-play differs from pre-play only in the resume label and a handler created
                // with true, which switches button logging to the resume view names and
                // ResumeGameCommand.
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        playString = R.string.g2g_discovery_resume_button,
                        isAchievementUiListEnabled = AchievementsFeatureFlags.isAchievementsListUIFlowEnabled(),
                        currentProfileState = fragment.menuSettingsViewModel.currentProfileState,
                        achievementCount = fragment.menuSettingsViewModel.achievementCount,
                        aboutGame = fragment.menuSettingsViewModel.aboutGame,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(fragment,true),
                        socialFeatureFlagsState = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        upsellToRegisteredGuest = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        signUpToRegisteredGuest = fragment.menuSettingsViewModel.allowSignUp(),
                        userState = fragment.menuSettingsViewModel.userType,
                        invitesCount = fragment.menuSettingsViewModel.invitesCount,
                        availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                        onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                    )
                }
                // The profile gate in landscape receives only view state, the current profile and
                // the handler. It has no internet, game or social state.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGateLandscape(
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuSettingsViewModel.currentProfileState,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(fragment, false),
                    )
                }
                else -> {
                    // Any other setting type renders nothing and only logs, leaving an empty
                    // ComposeView.
                    Log.i(logTag, "Unsupported MenuSettingType: ${menuSettingType}")
                }
            }
        } else {
            // The portrait screens take separate small and large play labels instead of one.
            when (menuSettingType) {
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        playStringSmall = R.string.g2g_discovery_play_game_button,
                        playStringLarge = R.string.g2g_discovery_play,
                        isAchievementUiListEnabled = AchievementsFeatureFlags.isAchievementsListUIFlowEnabled(),
                        achievementCount = fragment.menuSettingsViewModel.achievementCount,
                        currentProfileState = fragment.menuSettingsViewModel.currentProfileState,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(fragment, false),
                        aboutGame = fragment.menuSettingsViewModel.aboutGame,
                        socialFeatureFlagsState = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        upsellToRegisteredGuest = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        signUpToRegisteredGuest = fragment.menuSettingsViewModel.allowSignUp(),
                        userState = fragment.menuSettingsViewModel.userType,
                        invitesCount = fragment.menuSettingsViewModel.invitesCount,
                        availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                        onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                    )
                }
                // Only this branch passes appliedAlphas: the reverse border colour from
                // PrimaryTokens, followed by the reverse overlay border at alpha 0.4, 0.6 and 0.7.
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    DiscoveryHomePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        playStringSmall = R.string.g2g_discovery_resume_button,
                        playStringLarge = R.string.g2g_discovery_resume,
                        isAchievementUiListEnabled = AchievementsFeatureFlags.isAchievementsListUIFlowEnabled(),
                        achievementCount = fragment.menuSettingsViewModel.achievementCount,
                        currentProfileState = fragment.menuSettingsViewModel.currentProfileState,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(fragment,true),
                        aboutGame = fragment.menuSettingsViewModel.aboutGame,
                        socialFeatureFlagsState = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        upsellToRegisteredGuest = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        signUpToRegisteredGuest = fragment.menuSettingsViewModel.allowSignUp(),
                        userState = fragment.menuSettingsViewModel.userType,
                        invitesCount = fragment.menuSettingsViewModel.invitesCount,
                        availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                        onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                        appliedAlphas = listOf(
                        BorderTokens.borderReverse(PrimaryTokens),
                        BorderTokens.borderReverse(OverlayTokens).copy(alpha = 0.4f),
                        BorderTokens.borderReverse(OverlayTokens).copy(alpha = 0.6f),
                        BorderTokens.borderReverse(OverlayTokens).copy(alpha = 0.7f)),
                    )
                }
                // Unlike its landscape counterpart, the portrait profile gate also receives
                // internet state, game info, social flags and user type.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGatePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuSettingsViewModel.currentProfileState,
                        aboutGame = fragment.menuSettingsViewModel.aboutGame,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(fragment, false),
                        socialFeatureFlagsState = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        userState = fragment.menuSettingsViewModel.userType,
                    )
                }
                else -> {
                    Log.i(logTag, "Unsupported MenuSettingType: ${menuSettingType}")
                }
            }
        }
    }

    /**
     * Called during composition, so each recomposition creates a new handler object.
     * minimizedCtaButton is true only for the post-play branches, and its only effect is to choose
     * resume rather than play analytics.
     */
    private fun getDiscoveryMenuFragmentEventHandler(
        fragment: DiscoveryMenuFragment, minimizedCtaButton: Boolean
    ): DiscoveryMenuFragmentEventHandler {
        return object : DiscoveryMenuFragmentEventHandler {
            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                when (event) {
                    is Event.OpenGameHandle -> fragment.menuSettingsViewModel.openGameHandle()
                    is Event.OpenProfileSelector -> fragment.menuSettingsViewModel.openProfileSelector()
                    is Event.OpenAccountSetting -> fragment.menuSettingsViewModel.openAccountSetting()
                    is Event.OpenCommunityGuidelines -> fragment.menuSettingsViewModel.openCommunityGuidelines()
                    is Event.OpenHelp -> fragment.menuSettingsViewModel.openHelp()
                    is Event.OpenSignOut -> fragment.menuSettingsViewModel.openSignOut()
                    is Event.OpenAchievements -> fragment.menuSettingsViewModel.onAchievements()
                    is Event.OpenFriends -> fragment.menuSettingsViewModel.openFriends()
                    is Event.OpenOnlineVisibility -> fragment.menuSettingsViewModel.openOnlineVisibility()
                    is Event.OpenBlockedPlayers -> fragment.menuSettingsViewModel.openBlockedPlayers()
                    is Event.EntityClicked -> fragment.discoveryViewModel.onEntityClicked(
                        event.game,
                        event.context
                    )
                    is Event.EntityImpression -> fragment.discoveryViewModel.onEntityImpression(
                        event.game
                    )
                    is Event.FetchMoreGamesForSection -> fragment.discoveryViewModel.fetchMoreGamesForSection(
                        event.data
                    )
                    is Event.FetchMoreSection -> fragment.discoveryViewModel.fetchMoreSection(event.data)
                    is Event.OpenContinueToPlay -> {
                        // Runs the view model action before logging, so the logging call goes out
                        // after it. The expanded flag chooses the full or minimized view name.
                        fragment.menuSettingsViewModel.onContinueToPlay()
                        // Example: a post-play handler (true) with expanded = false logs
                        // resumeGameButtonMinimized with ResumeGameCommand. A pre-play handler
                        // (false) with expanded = true logs playGameButton with PlayGameCommand.
                        if (minimizedCtaButton) {
                            fragment.discoveryClImpl.logAction(
                                if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                                CommandValue.ResumeGameCommand
                            )
                        } else {
                            fragment.discoveryClImpl.logAction(
                                if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                                CommandValue.PlayGameCommand
                            )
                        }
                    }
                    is Event.OpenContinueToPlayImpression -> {
                        // Impressions ignore any expanded state and always use the full-size view
                        // names, resumeGameButton or playGameButton.
                        fragment.discoveryClImpl.logImpression(if (minimizedCtaButton) AppView.resumeGameButton else AppView.playGameButton)
                    }
                    // These four events are matched by equality, not with is, so they are single
                    // objects rather than classes with data.
                    Event.UpsellRegister -> fragment.menuSettingsViewModel.openUpsellRegister()
                    Event.UpsellSignIn -> fragment.menuSettingsViewModel.openUpsellSignIn()
                    Event.UpsellSignUp -> fragment.menuSettingsViewModel.openUpsellSignUp()
                    Event.OpenLicense -> fragment.menuSettingsViewModel.openLicenseScreen()
                }
            }
        }
    }

    /**
     * Implements MenuActivityCallbacks and is also called from onCreateView and onResume. It needs
     * menuSettingsViewModel to be assigned already.
     */
    override fun fetchProfilesList() {
        menuSettingsViewModel.fetchProfilesList()
    }

    /**
     * Refreshes both view models with the current context. If called before onCreateView, it fails
     * on the unassigned lateinit fields.
     */
    override fun onNetworkChange() {
        menuSettingsViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    /**
     * Reading actionHandler here creates it if it does not exist yet, so this also needs
     * menuSettingsViewModel to be assigned.
     */
    override fun willStartHandleCreationFlow(): Boolean {
        return actionHandler.checkForceHandleCreation()
    }

    /**
     * Left empty, and passed to the action handler as its hide callback.
     */
    override fun hideLoadingScreen() {
        // No-op
    }

    /**
     * Calls the view model's synchronous refresh, while onCreateView uses
     * refreshProfilesListAsync.
     */
    override fun refreshProfilesList() {
        menuSettingsViewModel.refreshProfilesList()
    }

    /**
     * Left empty, and passed to the action handler as its show callback.
     */
    override fun showLoadingScreen() {
        // No-op
    }

    /**
     * Refetches only after the fragment has been paused at least once, because the first resume
     * follows the fetches already made in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            fetchProfilesList()
            onNetworkChange()
        }
    }

    /**
     * The flag is set after super.onPause, and the only place it is read is onResume.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * The companion doubles as the tagged logger, which supplies the logTag used by the Log.i
     * calls for unsupported setting types.
     */
    companion object : TaggedLogger("DiscoveryMenuFragment") {
        /**
         * Stores the setting type under the "MenuSettingType" key, the same key onCreateView
         * reads. Changing one key without the other makes every screen fall back to post-play.
         */
        fun newInstance(
            menuSettingType: MenuSettingType
        ): DiscoveryMenuFragment {
            val fragment = DiscoveryMenuFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("MenuSettingType", menuSettingType)
            }
            return fragment
        }

        /**
         * Holds the same string as the logger tag.
         */
        const val TAG = "DiscoveryMenuFragment"
    }
}
