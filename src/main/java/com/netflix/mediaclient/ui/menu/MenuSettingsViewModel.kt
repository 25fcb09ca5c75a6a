/*
 * Backs the in-game menu screen by holding profile, social, achievement, logo, network and
 * user-type state as LiveData and StateFlows, and by sending one-shot navigation events through
 * navigateTo. Each public fetch method launches a coroutine on ioDispatcher in viewModelScope and
 * hands off to a private load helper. That helper calls a top-level extension below the class
 * (imported under a Piece alias) or a Fetch*Job. Results come back either through the
 * handle*Response methods on the main dispatcher or by writes to the internal MutableStateFlow
 * accessors. Assigning a non-null currentProfile starts the per-profile fetches, and UI events
 * enter through uiEventHandler.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementsFeatures
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.netflix.games.social.NetflixGamesMenuRepoImpl
import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.update
import com.netflix.mediaclient.ui.menu.fetchGameLogo as fetchGameLogoPiece
import com.netflix.mediaclient.ui.menu.fetchOnlineVisibilitySetting as fetchOnlineVisibilitySettingPiece
import com.netflix.mediaclient.ui.menu.fetchProfilesList as fetchProfilesListPiece
import com.netflix.mediaclient.ui.menu.fetchSocials as fetchSocialsPiece
import com.netflix.mediaclient.ui.menu.fetchUserType as fetchUserTypePiece
import com.netflix.mediaclient.ui.menu.logout as logoutPiece
import com.netflix.mediaclient.ui.menu.refreshProfilesListAsync as refreshProfilesListAsyncPiece

/**
 * ViewModel for discovery menu/activity
 */
class MenuSettingsViewModel constructor(
    internal val menuRepository: MenuRepository,
    internal val authRepo: AuthRepository,
    internal val achievementsRepo: AchievementsRepo,
    internal val socialRepo: SocialRepo,
    application: Application,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidViewModel(application) {
    /**
     * Read once at construction, falling back to the given default when nothing is stored. It
     * seeds gamesLogoFlow, so the last logo persisted by fetchGameLogo is shown before a new one
     * arrives.
     */
    private val gamesLogoUrl: String =
        PreferenceUtils.getString(application, "netflixGameLogoUrlForDiscoveryMenu", "")
    /**
     * The initializer sets the backing field directly and does not run this setter. Every later
     * assignment, including one with the same profile, mirrors the value into currentProfileFlow.
     * A non-null value also restarts the user-type fetch and, when those features are enabled, the
     * social and achievement fetches; null only clears the flow. handleProfilesListResponse
     * assigns it after each profile load.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileFlow.value = value
            value?.let {
                if (SocialFeatures.instance.isSocialEnabled()) {
                    fetchOnlineVisibilitySetting()
                    fetchSocials()
                }
                if (AchievementsFeatures.achievements.isEnabled()) {
                    fetchAchievementCount()
                }
                fetchUserType()
            }
        }

    /**
     * Posted with postValue throughout, so any thread may send an event.
     */
    val navigateTo = SingleLiveEvent<Event>()

    private val currentProfileFlow: MutableStateFlow<UserProfile?> = MutableStateFlow(null)
    val currentProfileState = currentProfileFlow.asStateFlow()

    /**
     * Starts from the same source as socialFeatureFlagsFlow below, and only setSocialFeatureFlags
     * (called from fetchSocials) changes it afterwards. The setter keeps the flow equal to the
     * field.
     */
    private var socialFeatureFlags = SocialFeatures.instance.socialFeatureFlags()
        set(value) {
            field = value
            socialFeatureFlagsFlow.value = value
        }
    private val socialFeatureFlagsFlow: MutableStateFlow<SocialFeatureFlags> =
        MutableStateFlow(SocialFeatures.instance.socialFeatureFlags())
    val socialFeatureFlagsState = socialFeatureFlagsFlow.asStateFlow()

    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>> get() = profilesLiveData
    internal val aboutGameLiveData = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame> get() = aboutGameLiveData
    internal val achievementCountLiveData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> get() = achievementCountLiveData
    /**
     * Starts true and becomes false only through handleProfilesListResponse or
     * setLoadingForCompose. tryEmit on a MutableStateFlow sets the value directly.
     */
    private val loadingFlow = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> get() = loadingFlow
    /**
     * Assumed connected until onNetworkChange reports otherwise.
     */
    private val hasNetworkFlow = MutableStateFlow(true)
    val hasNetwork: StateFlow<Boolean> get() = hasNetworkFlow
    private val onlineVisibilitySettingFlow = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)
    val onlineVisibilitySettingState get() = onlineVisibilitySettingFlow.asStateFlow()
    /**
     * transformLatest cancels the count collection for the previous profile whenever
     * currentProfileState changes. WhileSubscribed(5_000) keeps the upstream alive for 5 seconds
     * after the last collector leaves, so a quick re-subscribe does not restart it. 0 is shown
     * until the first count arrives.
     */
    val invitesCount by lazy {
        currentProfileState.transformLatest(invitesCountTransform(null, this)).stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            0,
        )
    }
    /**
     * Follows the same per-profile restart and 5-second sharing as invitesCount, with counting
     * delegated to AvailableFriendsCountFlow.
     */
    val availableFriendsCount by lazy {
        currentProfileState.transformLatest(availableFriendsTransform(null, this)).stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            0,
        )
    }

    private val gamesLogoFlow = MutableStateFlow(gamesLogoUrl)
    val gamesLogo = gamesLogoFlow.asStateFlow()

    internal val accountUpgradeConfigLiveData = MutableLiveData<NgpAccountUpgradeMutation.Data>()
    val accountUpgradeConfig: LiveData<NgpAccountUpgradeMutation.Data>
        get() = accountUpgradeConfigLiveData

    private val userTypeFlow = MutableStateFlow<UserType?>(null)
    val userType get() = userTypeFlow.asStateFlow()

    /**
     * An event that is neither a BaseUiEvent nor a MenuUiEvent matches no branch and is ignored.
     */
    val uiEventHandler: UiEventHandler = UiEventHandler { event -> event.run {
        // see the baseUiEventHandler below
        when (this) {
            is BaseUiEvent -> baseUiEventHandler()
            is MenuUiEvent -> menuUIEventHandler()
        }
    } }

    /**
     * Discards any exception reaching it. Only fetchAboutGameInfo attaches it, so a failure there
     * leaves the partial MenuAboutGame posted earlier in place.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /** Bring all 'BaseUiEvent' here */
    private fun BaseUiEvent.baseUiEventHandler() {
        // BackToGame and NavigationBack both close the menu through the same event.
        when (this) {
            BaseUiEvent.BackToGame -> {
                navigateTo.postValue(Event.Close)
            }

            BaseUiEvent.NavigationBack -> {
                navigateTo.postValue(Event.Close)
            }

            is BaseUiEvent.CloseErrorDialog -> {
                // no op
                // keep state on error dialog (no reset)
            }

            BaseUiEvent.RetryConnectivity -> {
                // no op
            }
        }
    }

    /** Bring all 'MenuUiEvent' here */
    private fun MenuUiEvent.menuUIEventHandler() {
        // Each menu item maps to exactly one navigateTo event through the matching open method.
        when (this) {
            MenuUiEvent.MenuItemAchievementsClicked -> {
                onAchievements()
            }

            MenuUiEvent.MenuItemFriendsClicked -> {
                openFriends()
            }

            MenuUiEvent.OpenAccountSettings -> {
                openAccountSetting()
            }

            MenuUiEvent.OpenBlockedPlayers -> {
                openBlockedPlayers()
            }

            MenuUiEvent.OpenCommunityGuidelines -> {
                openCommunityGuidelines()
            }

            MenuUiEvent.OpenGameHandle -> {
                openGameHandle()
            }

            MenuUiEvent.OpenHelp -> {
                openHelp()
            }

            MenuUiEvent.OpenOnlineVisibility -> {
                openOnlineVisibility()
            }

            MenuUiEvent.OpenProfileSelector -> {
                openProfileSelector()
            }

            MenuUiEvent.SignOut -> {
                openSignOut()
            }

            MenuUiEvent.OpenLicense -> {
                openLicenseScreen()
            }
        }
    }

    /**
     * Like the other fetch methods, launches in viewModelScope, so the work is cancelled when the
     * view model is cleared.
     */
    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) { loadGameLogo(this@MenuSettingsViewModel) }
    }

    fun fetchAccountUpgradeConfig() {
        viewModelScope.launch(ioDispatcher) {
            loadAccountUpgradeConfig(this@MenuSettingsViewModel)
        }
    }

    fun fetchAchievementCount() {
        viewModelScope.launch(ioDispatcher) {
            loadAchievementCount(this@MenuSettingsViewModel)
        }
    }

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            loadProfilesList(this@MenuSettingsViewModel)
        }
    }

    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            loadRefreshProfilesList(this@MenuSettingsViewModel)
        }
    }

    /**
     * Loading is posted right away, while the refresh result arrives later: success chains into
     * fetchProfilesList, failure posts ShowRefreshProfilesError.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    fun allowUpsellToRegisteredGuest(): Boolean {
        return menuRepository.isRegisteredGuestModeEnabled()
    }

    fun allowSignUp(): Boolean {
        return menuRepository.isSignUpEnabled()
    }

    /**
     * The four repository reads run synchronously on the caller's thread. The partial
     * MenuAboutGame goes out first, with an empty deviceId. The same four values then go to
     * FetchAboutGameInfoJob, so the later result is built from identical inputs.
     */
    fun fetchAboutGameInfo(context: Context) {
        val gameNgpVersion = menuRepository.getNgpUserVersion()
        val invitationOnboarding = menuRepository.getMessagingOnboardingInfo(context)
        val gameAppName = menuRepository.getGameAppVersion(context)
        val gameAppBuildVersion = menuRepository.getGameAppBuildVersion(context)

        // Set what we have so far
        aboutGameLiveData.postValue(
            MenuAboutGame(
                deviceId = "",
                gameNgpVersion = gameNgpVersion,
                invitationOnboarding = invitationOnboarding,
                gameAppVersion = gameAppName,
                gameAppBuildVersion,
            ),
        )

        // Get more details
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            loadAboutGameInfo(
                this@MenuSettingsViewModel,
                gameNgpVersion = gameNgpVersion,
                invitationOnboarding = invitationOnboarding,
                gameAppVersion = gameAppName,
                gameAppBuildVersion = gameAppBuildVersion,
            )
        }
    }

    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            loadOnlineVisibilitySetting(this@MenuSettingsViewModel)
        }
    }

    /**
     * ONLY_FRIENDS carries the current game title, fetched with a suspending repository call.
     * ONLY_YOU maps to OnlyYou, and null or any other setting maps to null.
     */
    internal suspend fun onlineVisibilitySettingToWrapper(
        setting: OnlineVisibilitySetting?,
    ): OnlineVisibilitySettingWrapper? = when (setting) {
        OnlineVisibilitySetting.ONLY_FRIENDS -> OnlineVisibilitySettingWrapper.OnlyFriends(
            menuRepository.getCurrentGameTitle(),
        )

        OnlineVisibilitySetting.ONLY_YOU -> OnlineVisibilitySettingWrapper.OnlyYou
        else -> null
    }

    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            loadSocials(this@MenuSettingsViewModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup, and viewModelScope is cancelled around the same teardown.
        menuRepository.clear()
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            performLogout(this@MenuSettingsViewModel)
        }
    }

    /**
     * The token is created on ioDispatcher, and AutoLoginTokenOpenUrl runs on the main dispatcher
     * with the caller's callbacks.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        onSuccess: (token: String) -> Unit,
        onFailure: () -> Unit,
    ) {
        viewModelScope.launch(ioDispatcher) {
            loadAutoLoginToken(this@MenuSettingsViewModel, onSuccess, onFailure)
        }
    }

    /**
     * Cold flow: every collection asks the repository again and emits exactly one URL.
     */
    fun getHelpUrl(): Flow<String> {
        return flow { loadHelpUrl(this@MenuSettingsViewModel) }
    }

    fun fetchUserType() {
        viewModelScope.launch(ioDispatcher) {
            loadUserType(this@MenuSettingsViewModel)
        }
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openUpsellSignIn() {
        navigateTo.postValue(Event.OpenUpsellSignIn)
    }

    fun openUpsellSignUp() {
        navigateTo.postValue(Event.OpenUpsellSignUp)
    }

    fun openUpsellRegister() {
        navigateTo.postValue(Event.OpenUpsellRegister)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openLicenseScreen() {
        navigateTo.postValue(Event.OpenLicense)
    }

    fun setLoadingForCompose(isLoading: Boolean) {
        loadingFlow.tryEmit(isLoading)
    }

    /**
     * A lost connection only publishes false. A validated connection refreshes profiles and reruns
     * the same fetches as the currentProfile setter. Once the profile refresh succeeds, that
     * setter runs them again.
     */
    fun onNetworkChange(context: Context) {
        val hasNetwork = NetworkUtils.hasInternetAndValidated(context)
        hasNetworkFlow.tryEmit(hasNetwork)
        if (hasNetwork) {
            refreshProfilesListAsync()
            if (SocialFeatures.instance.isSocialEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }
            if (AchievementsFeatures.achievements.isEnabled()) {
                fetchAchievementCount()
            }
            fetchUserType()
        }
    }

    /**
     * NOT_LOGGED_IN closes the menu and returns before the profile, the list or the loading flag
     * change, so isLoading stays true. Otherwise the profile assignment starts its fetches. A list
     * of three profiles with one kids profile is posted as two, and loading ends.
     */
    internal fun handleProfilesListResponse(
        status: Status,
        profiles: List<UserProfile>,
        profile: UserProfile?,
    ) {
        if (CommonStatus.NOT_LOGGED_IN == status) {
            navigateTo.postValue(Event.Close)
            return
        }
        currentProfile = profile
        // Kids profiles are not listed in the menu
        profilesLiveData.postValue(profiles.filter { !it.isKidsProfile() })
        loadingFlow.tryEmit(false)
    }

    /**
     * Runs on the main dispatcher after repository.refreshProfiles() returns.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
            return
        }
        navigateTo.postValue(Event.ShowRefreshProfilesError)
    }

    /**
     * A successful logout posts nothing here, and any follow-up navigation must come from
     * elsewhere.
     */
    internal fun handleLogoutResponse(status: Status, message: String?) {
        if (!status.isSuccess()) {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * Objects are singletons and can be compared by identity. ShowLogoutError carries the failed
     * status and its optional message.
     */
    sealed class Event {
        object Loading : Event()
        object OpenAchievements : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object SignOut : Event()
        object OpenProfileSelector : Event()
        object OpenAccountSetting : Event()
        object OpenHelp : Event()
        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object Close : Event()
        object OpenUpsellSignIn : Event()
        object OpenUpsellSignUp : Event()
        object OpenUpsellRegister : Event()
        object OpenLicense : Event()
        object OpenOnlineVisibility : Event()
        object ShowRefreshProfilesError : Event()
        data class ShowLogoutError(
            val status: Status, val message: String?,
        ) : Event()
    }

    // The work behind the fetches above, each run in the coroutine its fetch launched: the pieces
    // below the class (the fetches' bodies), the Fetch*Job classes and AutoLoginTokenOpenUrl.

    private suspend fun loadGameLogo(viewModel: MenuSettingsViewModel) = viewModel.fetchGameLogoPiece()

    /**
     * Runs on whatever dispatcher the calling fetch launched on, as do the other load helpers.
     */
    private suspend fun loadAccountUpgradeConfig(viewModel: MenuSettingsViewModel) =
        FetchAccountUpgradeConfigJob(viewModel).run()

    private suspend fun loadAchievementCount(viewModel: MenuSettingsViewModel) =
        FetchAchievementCountJob(viewModel).run()

    /**
     * Called through the import alias because a member function wins over an extension of the same
     * name. viewModel.fetchProfilesList() would reach the public member, which only launches
     * another coroutine.
     */
    private suspend fun loadProfilesList(viewModel: MenuSettingsViewModel) = viewModel.fetchProfilesListPiece()

    private suspend fun loadRefreshProfilesList(viewModel: MenuSettingsViewModel) = viewModel.refreshProfilesListAsyncPiece()

    private suspend fun loadAboutGameInfo(
        viewModel: MenuSettingsViewModel,
        gameNgpVersion: String,
        invitationOnboarding: String,
        gameAppVersion: String,
        gameAppBuildVersion: String,
    ) = FetchAboutGameInfoJob(viewModel, gameNgpVersion, invitationOnboarding, gameAppVersion, gameAppBuildVersion).run()

    private suspend fun loadOnlineVisibilitySetting(viewModel: MenuSettingsViewModel) = viewModel.fetchOnlineVisibilitySettingPiece()

    private suspend fun loadSocials(viewModel: MenuSettingsViewModel) = viewModel.fetchSocialsPiece()

    private suspend fun performLogout(viewModel: MenuSettingsViewModel) = viewModel.logoutPiece()

    private suspend fun loadAutoLoginToken(
        viewModel: MenuSettingsViewModel,
        onSuccess: (token: String) -> Unit,
        onFailure: () -> Unit,
    ) {
        // Runs on ioDispatcher from the launching fetch, and only the callback handling moves to
        // uiDispatcher.
        val autoLoginToken = viewModel.menuRepository.createAutoLoginToken()
        withContext(uiDispatcher) { AutoLoginTokenOpenUrl(autoLoginToken, onSuccess, onFailure).run() }
    }

    private suspend fun FlowCollector<String>.loadHelpUrl(viewModel: MenuSettingsViewModel) = emitHelpUrl(viewModel)

    private suspend fun loadUserType(viewModel: MenuSettingsViewModel) = viewModel.fetchUserTypePiece()

    /**
     * The first parameter is ignored; both callers pass null. The cast lets emitInvitesCount,
     * declared on FlowCollector<Any?>, emit into the Int collector that transformLatest supplies.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invitesCountTransform(
        @Suppress("UNUSED_PARAMETER") unused: Any?,
        viewModel: MenuSettingsViewModel,
    ): suspend FlowCollector<Int>.(UserProfile?) -> Unit = { profile ->
        // The piece relays the invitations' count flow, whose values are counts.
        (this as FlowCollector<Any?>).emitInvitesCount(viewModel, profile)
    }

    private fun availableFriendsTransform(
        @Suppress("UNUSED_PARAMETER") unused: Any?,
        viewModel: MenuSettingsViewModel,
    ): suspend FlowCollector<Int>.(UserProfile?) -> Unit = { profile ->
        AvailableFriendsCountFlow(viewModel).emitFriendsCount(this, profile)
    }

    // The names the pieces read the view model's sources and state by.
    internal val repository: MenuRepository get() = menuRepository
    /**
     * Plain getters over the constructor values, so the top-level pieces and the members always
     * see the same objects.
     */
    internal val profileRepo: SocialRepo get() = socialRepo
    internal val userProvider: AuthRepository get() = authRepo
    /**
     * Resolves to the Application passed to the constructor, not an activity context.
     */
    internal val context: Context get() = getApplication()
    internal val uiDispatcher: CoroutineDispatcher get() = mainDispatcher
    /**
     * mainContext and uiDispatcher are both mainDispatcher, so the pieces switching to either land
     * on the same thread.
     */
    internal val mainContext: CoroutineDispatcher get() = mainDispatcher
    internal val ioContext: CoroutineDispatcher get() = ioDispatcher
    /**
     * These three expose the private mutable flows to the top-level pieces. A write here shows up
     * in gamesLogo, onlineVisibilitySettingState and userType.
     */
    internal val _gameLogo: MutableStateFlow<String> get() = gamesLogoFlow
    internal val _onlineVisibility: MutableStateFlow<OnlineVisibilitySettingWrapper?> get() = onlineVisibilitySettingFlow
    internal val _userType: MutableStateFlow<UserType?> get() = userTypeFlow
    internal suspend fun onlineVisibilityFrom(setting: OnlineVisibilitySetting?) = onlineVisibilitySettingToWrapper(setting)
    /**
     * Goes through the property setter, so socialFeatureFlagsState updates too.
     */
    internal fun setSocialFeatureFlags(flags: SocialFeatureFlags) { socialFeatureFlags = flags }
    internal suspend fun buildHelpUrl(): String = menuRepository.getHelpUrl(getApplication())

    /**
     * The exception handler class at the end of the document reads its logTag.
     */
    companion object : TaggedLogger("MenuSettingsViewModel")
}

// The fetches' bodies, as the view model's pieces hold them.

@Suppress("unused")
internal suspend fun MenuSettingsViewModel.fetchAutoLoginTokenAndOpenUrlInApp(
    onUrl: (String) -> Unit,
    onFailure: () -> Unit,
) {
    // A null token runs onFailure. Any other token is passed to onUrl as its toString() text, and
    // both callbacks run on uiDispatcher.
    val token = repository.createAutoLoginToken()
    withContext(uiDispatcher) {
        if (token != null) onUrl(token.toString()) else onFailure()
    }
}

/** Loads the localized Netflix Games discovery-menu logo and persists it. */
internal suspend fun MenuSettingsViewModel.fetchGameLogo() {
    val rawLogo = repository.getLocalizedNetflixGamesLogo()
    // A null or blank result leaves both the stored preference and the current flow value
    // unchanged.
    if (!rawLogo.isNullOrBlank()) {
        // Written under the same key the constructor reads, so the next view model starts from
        // this logo.
        PreferenceUtils.putString(
            context,
            "netflixGameLogoUrlForDiscoveryMenu",
            rawLogo)
        _gameLogo.update { rawLogo }
    }
}

/** Publishes the current online visibility value, then the one fetched from the social repo. */
@Suppress("unused")
internal suspend fun MenuSettingsViewModel.fetchOnlineVisibilitySetting() {
    // Both values go through onlineVisibilityFrom, so a setting other than the two known ones
    // publishes null.
    _onlineVisibility.value = onlineVisibilityFrom(socialRepo.currentOnlineVisibility())
    // Follow up with a fetched value so the UI reflects the latest setting.
    val refreshed = socialRepo.fetchOnlineVisibility().data
    _onlineVisibility.value = onlineVisibilityFrom(refreshed)
}

// --- Fetch helpers (suspend) ----------------------------

@Suppress("unused")
internal  suspend fun MenuSettingsViewModel.fetchProfilesList() {
    // Runs on ioDispatcher; the handler is moved to uiDispatcher, so the currentProfile setter and
    // its fetch launches run on the main thread.
    val result = repository.getProfilesList()
    withContext(uiDispatcher) {
        handleProfilesListResponse(result.status, result.profileList, result.currentProfile)
    }
}

/** Initializes and refreshes the social repo, then applies social feature flags (no-op if not signed in to Netflix Games). */
@Suppress("unused")
internal suspend fun MenuSettingsViewModel.fetchSocials() {
    // Returns before any repository call when not signed in, leaving the social repo and the flags
    // untouched.
    if (!NetflixGamesMenuRepoImpl.isSignedInToNetflixGames()) return
    socialRepo.initialize()
    socialRepo.refresh()
    // The flags change only after initialize and refresh have both returned.
    setSocialFeatureFlags(NetflixGamesMenuRepoImpl.getSocialFeatureFlags())
}

@Suppress("unused")
internal  suspend fun MenuSettingsViewModel.fetchUserType() {
    // Whatever getUserType returns, null included, replaces the published value.
    val userType = userProvider.getUserType()
    _userType.update { userType }
}

/**
 * Same request as buildHelpUrl, since context resolves to the application.
 */
@Suppress("unused")
internal   suspend fun MenuSettingsViewModel.helpUrl(): String = repository.getHelpUrl(context)

private suspend fun FlowCollector<String>.emitHelpUrl(
    viewModel: MenuSettingsViewModel,
) {
    // Only the URL build moves to ioContext. The emit stays in the collector's context, because
    // emitting from inside withContext breaks the flow's context rule and throws.
    val helpUrl = withContext(viewModel.ioContext) {
        viewModel.buildHelpUrl()
    }
    emit(helpUrl)
}

/**
 * Runs inside transformLatest, so a profile change cancels the emitAll below mid-collection.
 */
private suspend fun FlowCollector<Any?>.emitInvitesCount(
    viewModel: MenuSettingsViewModel,
    profile: UserProfile?,
) {
    // A null profile yields a single 0 and completes; otherwise every value from invitesCount() is
    // forwarded.
    val invitesFlow = if (profile == null) {
        flowOf(0)
    } else {
        viewModel.profileRepo.invitesCount()
    }
    emitAll(invitesFlow)
}

private suspend fun MenuSettingsViewModel.logout() {
    // Called on ioDispatcher; the status and its message are then handled on the main thread.
    val status = repository.logout()
    withContext(mainContext) {
        handleLogoutResponse(
            status,
            status.getMessage(),
        )
    }
}

/**
 * Always returns null, because a null setting takes the else branch of the member mapping.
 */
private suspend fun MenuSettingsViewModel.onlineVisibilitySettingToWrapper() =
    onlineVisibilitySettingToWrapper(null)

private suspend fun MenuSettingsViewModel.refreshProfilesListAsync() {
    // Runs on ioDispatcher; handleRefreshProfilesResponse runs on the main thread because its
    // success path launches fetchProfilesList.
    val status = repository.refreshProfiles()
    withContext(mainContext) {
        handleRefreshProfilesResponse(status)
    }
}

/**
 * A CoroutineExceptionHandler that logs under the view model's tag. CoroutineExceptionHandler.Key
 * is a companion object, so the constructor argument can only be that key.
 */
class MenuSettingsViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception's toString text goes into the message, passed as a single string.
        Log.e(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
    }
}
