package com.netflix.mediaclient.ui.menu

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.netflix.fcm.MessagingOnboardingFlags
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.request.autologin.AutoLoginTokenCreator
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.Availability
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import com.netflix.mediaclient.util.AppInfoUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.flow.map
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.request.Status as AutoLoginStatus

// The platform's calls under the names the menu's repository (MenuSettingsRepository) uses.

internal fun NetflixPlatformImpl.getAgentRegistry(): AgentRepository = getAgentRepository()

internal fun DeviceAuthAgent.getEsnInfo(): EsnProvider = getEsnProvider()

internal fun MessagingOnboardingFlags.isMessagingOnboardingEnabled(): Boolean = isEasyModeEnabled()

internal fun MessagingOnboardingFlags.isDefaultPushConsentFlowDisabled(): Boolean = isAutoPushConsentDisabled()

/** The current game (the config agent's current-game query), or null when the server names none or cannot be asked. */
internal suspend fun SdkConfigAgent.getGameInfo(): NgpCurrentPlatformGameQuery.Game? = runCatching { getCurrentPlatformGame() }.getOrNull()?.game

internal fun NgpCurrentPlatformGameQuery.Game.getTitle(): String? = title

internal fun NgpCurrentPlatformGameQuery.Game.getGameId(): Int = gameId

// Whether the game was played, and the registered-guest and sign-up switches, are in no config the
// code reads: null, so the repository's defaults apply.
internal fun SdkConfigAgent.hasPlayedGame(): Boolean? = null

internal fun SdkConfigAgent.isRegisteredGuestModeEnabled(): Boolean? = null

internal fun SdkConfigAgent.isSignUpEnabled(): Boolean? = null

internal suspend fun <M : Mutation.Data> GraphQLClient.executeMutation(mutation: Mutation<M>): ApolloResponse<M> = mutate(mutation)

internal fun GrowthPlayerSupportUrlMutation.Data.getHelpUrl(): GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl? = growthPlayerSupportUrl

internal fun GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl.getUrl(): Any? = url

internal suspend fun AutoLoginTokenCreator.createToken(): AutoLoginTokenCreator.Result = createAutoLoginToken()

// The view model's sources under the names its fetch pieces (FetchAchievementCountJob,
// AvailableFriendsCountFlow) read them by.

internal val MenuSettingsViewModel.achievementRepository: AchievementsRepo
    get() = achievementsRepo

internal fun AchievementsRepo.achievementCountFlow(): Flow<AchievementCount> = observeCount()

internal val MenuSettingsViewModel.profileRepository: SocialRepo
    get() = socialRepo

/** Friends shown as available (online) now. */
internal fun SocialRepo.availableFriendsCountFlow(): Flow<Int> =
    friendsFlow().map { friends -> friends.count { it.status == Availability.Available } }

internal fun UserProfile.isKidsProfile(): Boolean = isKidsProfile

/** The game client as the help site reads it: the game's package and version. */
internal fun PlatformClientContext.getClientInfo(): String = "${getPackageName()}/${AppInfoUtils.getVersionName(getContext())}"

/** The help page's address as a flow (see [MenuSettingsViewModel.getHelpUrl]), as the menu's action handler collects it. */
internal val MenuSettingsViewModel.helpUrl: Flow<String>
    get() = getHelpUrl()

/** The account upgrade configuration, as the menu's repository asks the user manager for it. */
internal suspend fun GameUserManager.fetchAccountUpgradeConfig() = getAccountUpgradeConfig()

// The social repository's calls under the names the view model's pieces use.

internal fun SocialRepo.currentOnlineVisibility(): OnlineVisibilitySetting? = visibilitySetting()

internal suspend fun SocialRepo.fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting?> = fetchVisibility()

/** Nothing to set up before the first load: the repository reads the platform's social client. */
internal fun SocialRepo.initialize() = Unit

/** Loads the friends and the incoming invitations, which the menu counts. */
internal suspend fun SocialRepo.refresh() {
    loadFriends()
    loadRequests()
}

/** The number of incoming invitations, as it changes. */
internal fun SocialRepo.invitesCount(): Flow<Int> = requestsFlow().map { it.size }

// The auto-login token's answer under the names AutoLoginTokenOpenUrl reads it by.

internal fun AutoLoginTokenCreator.Result.status(): AutoLoginStatus = status

internal fun AutoLoginTokenCreator.Result.token(): String? = token
