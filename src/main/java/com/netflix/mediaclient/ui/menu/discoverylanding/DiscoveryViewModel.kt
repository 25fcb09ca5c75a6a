/*
 * Backs the discovery landing screen: it loads a page of server-driven sections through
 * DiscoveryRepo and exposes it as StateFlows, together with its loading state, network status,
 * current game and logo URL, and routes taps and impressions to navigation and logging. Loading
 * starts from onNetworkChange. Once the network is validated, checkAndFetchGamePage calls
 * fetchGamePage only for members outside kids mode, and only when the state is INITIAL or ERROR
 * with no data. fetchMoreSection and fetchMoreGamesForSection then extend the held page, one by
 * the page cursor and the other by merging section entities at a section's position. The game name
 * and logo URL are kept in preferences, so a new instance shows them before any fetch.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.PageMerger
import com.netflix.depp.impl.pinot.model.PagedSectionData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.AppContext
import com.netflix.games.cl.withRedirect
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.GameNavigator
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.netflix.depp.impl.pinot.model.*

class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {
    // Supplies the logTag used by the Log.e calls below.
    companion object : LogTagProvider("DiscoveryViewModel")

    // Holds both the page data and its loading state; fetchGamePage and fetchMoreGamesForSection
    // replace it with a new object, while fetchMoreSection copies it.
    private val _discoveryViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState = _discoveryViewState.asStateFlow()

    // Stays ONLINE until onNetworkChange reports a network without validated internet.
    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    val internetState = _internetState.asStateFlow()

    // Read once at construction; holds the name the last successful load stored, so the title can
    // show before any fetch finishes.
    private val gameNameSharedPref =
        PreferenceUtils.getString(AppContext.get(), "gameNameForDiscoveryMenu", "")
    private val gameLogoSharedPref =
        PreferenceUtils.getString(AppContext.get(), "netflixGameLogoUrlForDiscoveryMenu", "")


    // Starts with only the stored title; updateCurrentGame adds topSection once a page arrives.
    private val _currentGame =
        MutableStateFlow(CurrentGame(title = gameNameSharedPref))
    val currentGameState = _currentGame.asStateFlow()

    private val _gamesLogoUrl = MutableStateFlow(gameLogoSharedPref)
    val gamesLogoState = _gamesLogoUrl.asStateFlow()

    // Logs the request and sets LOADING, then fetches the menu's path on viewModelScope. Both a
    // thrown error and a response without pageInfo end in ERROR with no data, and that is the case
    // checkAndFetchGamePage retries.
    private fun fetchGamePage() {
        discoveryCl.logPageRequest()

        // set state to LOADING
        _discoveryViewState.update {
            // Building a new state instead of copying drops any earlier data, so a later ERROR
            // here always comes with data == null.
            DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        }

        viewModelScope.launch {
            val result =
                runCatching {
                    discoveryRepo.fetchPage(menuSettingType.path)
                }
            result.exceptionOrNull()?.let {
                discoveryCl.logError("Failed to fetch game page - status: - error msg: $it")
                _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
            }

            if (result.isSuccess) {
                // getOrThrow cannot throw on this line, because isSuccess was checked just above.
                result.getOrThrow().let { pageData->
                    val pageInfo = pageData.payload?.pageInfo
                    // A response without pageInfo counts as a failure, even though the call itself
                    // succeeded.
                    val pageDataFinal = if (pageInfo != null) {
                        PageData(pageInfo)
                    } else {
                        null
                    }

                    pageDataFinal?.let { data ->
                        // set state to IDLE with the loaded page
                        _discoveryViewState.update { old ->
                            old.copy(
                                data = updateCurrentGame(data),
                                pageLoadingState = LoadingState.IDLE
                            )
                        }
                    } ?: run {
                        discoveryCl.logError("Failed to fetch game page")
                        _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
                    }

                    // store the logo url of the first item
                    val items = pageData.items
                    items?.let {
                        if (items.isNotEmpty()){
                            val logoUrl = items.firstOrNull()?.info?.logoUrl
                            // A null or blank URL skips both the preference write and the flow
                            // update, so the previous logo stays.
                            if(logoUrl!=null && logoUrl.isNotBlank()) {
                                PreferenceUtils.putString(
                                    AppContext.get(),
                                    "netflixGameLogoUrlForDiscoveryMenu",
                                    logoUrl
                                )
                                _gamesLogoUrl.update { logoUrl }
                            }
                        }
                    }
                }
            }
        }
    }

    // Looks only at the first section. If it is a SingleItemSectionData, the game name is stored
    // and _currentGame gets the title and that section as topSection. A first section of any other
    // kind leaves _currentGame as it was.
    private fun updateCurrentGame(data: PageData): PageData {
        val sectionData = data.sections.firstOrNull()
        sectionData?.let {
            if (it is ServerElementSectionData.SingleItemSectionData) {
                val name = it.card.detail?.game?.entry?.details?.gameName
                name?.let { gameName ->
                    runCatching {
                        PreferenceUtils.putString(
                            AppContext.get(),
                            "gameNameForDiscoveryMenu",
                            gameName
                        )
                    }.onFailure { t ->
                        Log.e(logTag, "Failed to store app name in shared pref $t")
                    }
                }
                // Inside update, it is the previous CurrentGame, so a card without gameName keeps
                // the earlier title, for example the one read from preferences.
                _currentGame.update {
                    CurrentGame(
                        title = name ?: it.title,
                        topSection = sectionData
                    )
                }
            }
        }
        return data
    }

    // update state with new paged data
    fun fetchMoreSection(data: PageData) {
        viewModelScope.launch {
            val result = runCatching {
                val response = discoveryRepo.fetchPage(
                    menuSettingType.path,
                    data.page.metadata?.paging?.cursor,
                )
                // Turns a missing pageInfo into an exception, so it goes through the same failure
                // branch as a network error.
                response.payload?.pageInfo
                    ?: throw DefaultApolloException("No data found in response")
            }

            result.exceptionOrNull()?.let {
                discoveryCl.logError("Failed to fetch game page - status: - error msg: $it")
                _discoveryViewState.update { old -> old.copy(pageLoadingState = LoadingState.IDLE) }
            }

            if (result.isSuccess) {
                result.getOrThrow().let { payload ->
                    _discoveryViewState.update { old ->
                        old.copy(
                            data = PageData(payload, old.data),
                            pageLoadingState = LoadingState.IDLE
                        )
                    }
                }
            }
        }
    }

    // load more entities for the section data
    fun fetchMoreGamesForSection(data: ServerElementSectionData) {
        // Only PagedSectionData carries the sectionId and cursor needed to ask for more entities.
        if (data !is PagedSectionData) {
            // non-paged sections have nothing more to load
            DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
            return
        } else {
            viewModelScope.launch {
                val result = runCatching {
                    // Fetches the next entities of this section only, using the section's own
                    // cursor rather than the page cursor.
                    discoveryRepo.fetchSectionEntities(
                        data.sectionId,
                        data.cursor,
                    )
                }
                result.exceptionOrNull()?.let {
                    discoveryCl.logError("Failed to load more carousel entities - status: - error msg: $it")
                    _discoveryViewState.update { old -> old.copy(pageLoadingState = LoadingState.IDLE) }
                }

                if (result.isSuccess) {
                    // On success, PageMerger.merge places the new entities at data.position in the
                    // current page. If no page is loaded yet, old.data is null and the state keeps
                    // no data.
                    result.getOrThrow().let { sectionEntities ->
                        // update the state with new section
                        _discoveryViewState.update { old ->
                            DiscoveryViewState(
                                data =
                                    old.data?.let { currentPage ->
                                        PageMerger.merge(
                                            currentPage,
                                            data.position,
                                            sectionEntities
                                        )
                                    },
                                pageLoadingState = LoadingState.IDLE
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
    }

    // Branches on the three entity kinds. The source is read once and passed to every log and
    // navigation call. Logging for app icons runs on dataProcessingDispatcher, while navigation
    // runs on the caller's thread.
    fun onEntityClicked(data: ServerElementEntityData, context: Context) {
        val source = discoveryCl.getSource()
        when (data) {
            is ServerElementEntityData.AppIconEntity -> {
                // Maps the action type to a redirect label: the app store action gives "store",
                // the Netflix app action gives "netflixApp", and any other type, including display
                // page, gives null.
                val redirect =
                    when(data.action.action?.target?.actionType){
                        "PinotNavigateToAppStoreAction" -> "store"
                        "PinotNavigateToNetflixAppAction" -> "netflixApp"
                        else -> null
                    }
                // When trackingInfo is null, no target is logged, but navigation below still
                // happens.
                viewModelScope.launch(dataProcessingDispatcher) {
                    val update = data.trackingInfo?.withRedirect("targetRedirect", redirect)
                    update?.let{
                        discoveryCl.logTarget(update)
                        discoveryCl.logTargetSource(update, source)
                    }
                }

                // A recognised action type picks the navigation. An unknown type is logged and
                // falls back to opening the Netflix app when the action holds a valid game.
                when (data.action.action?.target?.actionType) {
                    "PinotNavigateToDisplayPageAction" -> {
                        viewModelScope.launch(dataProcessingDispatcher){
                            data.trackingInfo?.let { discoveryCl.logAppIconClick(it) }
                        }
                        data.action.action?.valid?.game?.let { game ->
                            GameNavigator.openGamePage(context,
                                game.id,
                                source,
                                data.trackingInfo ?: GameTrackingInfo(game.id, game.url, "", 0, 0, 0)
                            )
                        }
                    }
                    "PinotNavigateToAppStoreAction" -> {
                        data.action.action?.target?.storeInfo?.link?.url?.let { url ->
                            val packageName = data.action.action?.valid?.network?.detail?.packageName
                            // The store URL is required, but packageName may be null.
                            GameNavigator.openStore(context, url, source, packageName)
                        }
                    }
                    "PinotNavigateToNetflixAppAction" -> {
                        data.action.action?.valid?.game?.let {
                            GameNavigator.openNetflixApp(context, it.id, source,it.url)
                        }
                    }
                    else -> {
                        Log.e(logTag, "Unsupported action type: ${data.action.action?.target?.actionType}")
                        // open app on default action
                        data.action.action?.valid?.game?.let {
                            GameNavigator.openNetflixApp(context, it.id, source, it.url)
                        }
                    }
                }
            }

            is ServerElementEntityData.GameEntity -> {
                // Missing tracking info is only logged, and navigation to the game details still
                // goes ahead.
                val trackingInfo = data.trackingInfo
                if (trackingInfo != null) {
                    discoveryCl.logTargetSource(trackingInfo, source)
                } else {
                    Log.e(logTag, "Null tracking info for game entity on click")
                }
                val info = data.card.navigation?.target?.game?.info
                info?.let { GameNavigator.openGameDetails(context, it.id, source,info.url) }
            }

            is ServerElementEntityData.CardEntity -> {
                val trackingInfo = data.trackingInfo
                if (trackingInfo != null) {
                    discoveryCl.logTargetSource(trackingInfo, source)
                } else {
                    Log.e(logTag, "Null tracking info for game entity on click")
                }
                // Card entities take the game info from their cached extra data rather than from a
                // navigation target.
                val info = data.extra.cache?.entry?.game?.info
                info?.let { GameNavigator.openGameDetails(context, it.id, source, info.url) }
            }
        }
    }

    // App icons log through discoveryCl on dataProcessingDispatcher, while game and card entities
    // log a boxArt Presented event right away on the caller's thread. Entities without tracking
    // info log nothing.
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntity ->{
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let {
                        discoveryCl.logImpression(it)
                    }
                }
            }
            is ServerElementEntityData.GameEntity ->{
                entityData.trackingInfo?.let {
                    Logger.logEvent(Presented(AppView.boxArt,false,it))
                }
            }
            is ServerElementEntityData.CardEntity ->{
                entityData.trackingInfo?.let {
                    Logger.logEvent(Presented(AppView.boxArt,false,it))
                }
            }
        }
    }

    // The fetch check runs before internetState turns ONLINE. Going offline changes only
    // internetState and leaves any loaded page in place.
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (NetworkUtils.hasInternetAndValidated(context)) {
                checkAndFetchGamePage(context)
                _internetState.update { InternetState.ONLINE }
            } else {
                _internetState.update { InternetState.OFFLINE }
            }
        }
    }

    // Repeated network callbacks do not refetch while the state is LOADING or IDLE; they retry
    // only from INITIAL or from an ERROR with no data. Non-members and kids mode reset the state
    // to a fresh DiscoveryViewState, which drops any loaded page.
    private fun checkAndFetchGamePage(context: Context) {
        val kidsModeEnabled = KidsConfigImpl(context).isKidsModeEnabled
        if (authRepo.getUserType() == UserType.MEMBER && !kidsModeEnabled) {
            if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
                fetchGamePage()
            } else if (discoveryViewState.value.pageLoadingState == LoadingState.ERROR && discoveryViewState.value.data == null) {
                fetchGamePage()
            }
        } else {
            _discoveryViewState.value = DiscoveryViewState()
        }
    }

}
