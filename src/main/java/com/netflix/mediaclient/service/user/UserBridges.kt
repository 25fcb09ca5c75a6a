package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.mediaclient.service.Agent

// The names the user agent, its store and its workflows call one another by.

// The classes under the user agent's names for them.
typealias SignupRegistrationHandler = SignupRegistrationSubmitWorkflow
typealias Guest2RegisteredGuestHandler = Guest2RegisteredGuestWorkflow
typealias ReturningAccountHandler = ReturningAccountUserAgent
typealias AccountConfirmHandler = SignupAccountConfirmWorkflow
typealias SsoLoginHandler = NgpSsoLoginFlow
typealias PasswordLoginHandler = LoginWorkflow
typealias ProfilesRefresher = RefreshProfilesFlow
typealias ProfileSelectorFactory = UserSessionHandlerFactory
typealias NgpConfigurationProvider = ConfigCache
typealias UserStateProvider = UserAgentStore
typealias ProfileGateConfig = ConfigGate
typealias PlayerTransferLogger = GuestModeAutomation
typealias GuestAccountStore = GuestAccountDataManager
typealias GuestAccountManager = GuestAccountDataManager
typealias SessionStateStore = GuestAccountDataManager
typealias PlayerStateStore = RegisteredGuestAccountDataManager

// The profile switch workflows under the session handler factory's names.
typealias UserSessionHandler = ProfileSwitchWorkflow
typealias DefaultUserSessionHandler = ProfileSwitchOnlineWorkflow
typealias AlternateUserSessionHandler = ProfileSwitchOfflineWorkflow

// Function forms of the profile's properties.
internal fun UserProfile.isProfilePinLocked(): Boolean = isProfilePinLocked

internal fun UserProfile.isPrimaryProfile(): Boolean = isPrimaryProfile

internal fun UserProfile.setGamerProfileId(id: String?) {
    gamerProfileId = id
}

internal fun UserProfile.setGamerAccessToken(token: String?) {
    gamerAccessToken = token
}

internal fun UserProfile.setUcid(playerId: String) {
    ucid = playerId
}

internal fun UserProfile.setGamePreferredLanguage(language: String?) {
    gamePreferredLanguage = language
}

// The store's properties in function form.
internal fun UserAgentStore.getUser(): User? = user

internal fun UserAgentStore.getCurrentProfile(): UserProfile? = currentProfile

internal fun UserAgentStore.getProfiles(): List<UserProfile>? = profiles

/** No user signed in counts as a guest, as the store's isGuestUser does. */
internal fun UserAgentStore.getUserType(): UserType = userType ?: UserType.GUEST

internal val PlatformClientContext.sdkUiApi: SdkUiApi
    get() = uiApi

internal fun AgentRepository.getNgpStoreApi() = getNgpStore()

internal fun AgentRepository.getAgentByName(name: String): Agent? = getAgent(name)

/** The config's SSO and shared-logout switches, as the user agent asks them. */
internal fun SdkConfigAgent.isSsoFlowDisabled(): Boolean = !isSsoEnabled()

internal fun SdkConfigAgent.isSsoDisabled(): Boolean = !isSsoEnabled()

internal fun SdkConfigAgent.isSharedLogoutConfigDisabled(): Boolean = !isSharedLogoutEnabled()

/** Whether the config forces the profile gate or the discovery home, shown at most once a process. */
internal fun SdkConfigAgent.getProfileGateConfig(): ProfileGateConfig = ProfileGateConfig(this) { false }

internal fun DeviceAuthAgent.getDeviceAuthInfo(): String? = getDeviceId()

internal fun LoggingAgent.flushLogs() = flush()

internal val Agent.graphQLRepository: GraphQLClient
    get() = getGraphQLRepository()

internal fun UserAgent.LogoutReason.getLogName(): String = value

internal fun GuestAccountData.getGuestId(): String = playerId

internal fun GuestAccountData.isGuest(): Boolean = playerId.isNotEmpty()

/** The profile switch goes to the offline workflow when the device has no network. */
internal fun NetworkUtils.useAlternateHandler(context: android.content.Context): Boolean = !isNetworkConnected(context)

// The sign-in answers under the login workflow's names.
internal fun LoginParams.NativeLoginParams.getAutoSelectProfile(): Boolean = autoProfileSelect

internal fun LoginParams.NativeLoginParams.getAutoSetHandle(): Boolean = autoSetHandle

internal fun LoginParams.retryDelayMs(): Long = retryDelayStartMilliseconds

internal fun LoginParams.maxRetries(): Int = maxRetries

internal fun LoginParams.authType() = authType!!

internal fun LoginParams.FakeLoginParams.result() = response

internal fun UserAgent.SelectProfileResult.getStatus() = status

internal fun UserAgent.SelectProfileResult.getProfile() = profile

internal fun UserAgent.RefreshAccountResult.statusCode() = statusCode

internal fun UserAgent.RefreshAccountResult.accountData() = accountData

internal fun UserAgent.RefreshAccountResult.getStatusCode() = statusCode

internal fun UserAgent.RefreshAccountResult.getUserData() = accountData

// The account's parts in function form.
internal fun AccountData.getUser(): User? = primaryUser

internal fun AccountData.user(): User? = primaryUser

internal fun AccountData.getUserProfiles(): List<UserProfile>? = userProfiles

internal fun AccountData.profiles(): List<UserProfile>? = userProfiles

internal fun AccountData.getOwnerGuid(): String = ownerGuid

internal fun AccountData.getPrimaryProfile(): UserProfile? = primaryProfile

internal val com.netflix.mediaclient.service.BaseAgent.isReady: Boolean
    get() = isReady()

internal fun <T> com.netflix.games.NetflixResult<T>.getData(): T? = data

// The user agent's parts under its workflows' names.
internal fun UserAgentImpl.session(): UserAgentStore = userAgentStore

internal fun UserAgentImpl.userState(): UserAgentStore = userAgentStore

internal fun UserAgentImpl.getUserSessionStore(): UserAgentStore = userAgentStore

internal fun UserAgentImpl.getUserStateManager(): UserAgentStore = userAgentStore

internal fun UserAgentImpl.getProfileState(): UserAgentStore = userAgentStore

internal fun UserAgentImpl.tokenManager(): SsoTokenManager = sessionTokenManager

internal fun UserAgentImpl.getSsoManager(): SsoTokenManager = sessionTokenManager

internal fun UserAgentImpl.clearUserState() = clearUserData()

internal fun UserAgentImpl.getUserStatusListeners(): Set<UserStatusListener> = listeners

internal fun UserAgentImpl.findProfileById(profileId: String?): UserProfile? = userAgentStore.findProfile(profileId)

internal fun UserAgentImpl.getProfile(profileId: String?): UserProfile? = userAgentStore.findProfile(profileId)

internal fun UserAgentImpl.getProfilePin(profile: UserProfile): String? = userAgentStore.getGamerTokenFor(profile)

/** A profile switch gave [profile] its gamer id and token: it is stored and becomes the activated current profile. */
internal fun UserAgentImpl.updateProfile(profileGuid: String, profile: UserProfile) = userAgentStore.onProfileDataFetched(profileGuid, profile)

internal val UserAgentImpl.credentials: ActiveUserIdStore
    get() = userAgentStore.activeUserIdStore

internal val UserAgentImpl.mslUserCredentialRegistry: ActiveUserIdStore
    get() = userAgentStore.activeUserIdStore

internal fun UserAgentImpl.getContext(): android.content.Context = context

internal fun UserAgentImpl.getMslAgent(): com.netflix.mediaclient.service.msl.MSLAgent =
    requireNotNull(agentRepository.getAgent(com.netflix.mediaclient.service.msl.MSLAgent::class.java)) { "no MSL agent" }

internal fun UserAgentImpl.mslClient() = getMslAgent()

/** The MSL requests' user registry is the user agent's active profile id. */
internal fun com.netflix.mediaclient.service.msl.MSLAgent.getUserRegistry(): ActiveUserIdStore =
    ((this as com.netflix.mediaclient.service.BaseAgent).agentRepository.getAgent(UserAgent::class.java) as UserAgentImpl).credentials

internal fun com.netflix.mediaclient.service.msl.MSLAgent.registry(): ActiveUserIdStore = getUserRegistry()

// The workflows' bases under their names for them.
typealias BaseLoginWorkflow = UserAgentFlowBase
typealias SignInFlow = UserAgentFlowBase
typealias SignupWorkflow = UserAgentFlowBase
typealias BaseUserAgent = UserAgentFlowBase

/**
 * The account's re-authentication data: its user id with the Netflix ID cookies it could sign in
 * with again once MSL forgot the user.
 */
class RenewUserAuthenticationData(val userId: String, val netflixId: String?, val secureNetflixId: String?)

/**
 * The MSL token store keeps user ID tokens only, no Netflix ID cookies (the MSL exchange issues
 * none), so a user MSL no longer knows has nothing to renew with.
 */
internal fun com.netflix.mediaclient.service.msl.MSLAgent.resetRenewUserAuthenticationData(): RenewUserAuthenticationData? = null

internal fun com.netflix.mediaclient.android.app.Status.isSucceeded(): Boolean = isSuccess()

internal fun com.netflix.mediaclient.android.app.Status.statusCode(): com.netflix.mediaclient.StatusCode = getStatusCode()

internal fun com.netflix.mediaclient.StatusCode.value(): Int = getValue()

internal fun UserAgentImpl.setAccountSwitched(switched: Boolean) {
    userAgentStore.accountSwitched = switched
}

// The sign-in answers under the login workflows' names.
internal fun com.netflix.mediaclient.service.user.request.LoginResponse.status() = status

internal fun com.netflix.mediaclient.service.user.request.LoginResponse.metrics() = accountData

internal fun com.netflix.mediaclient.service.user.request.LoginResponse.signupFlowState() = flowState

internal fun com.netflix.mediaclient.service.user.requests.ConsumeSsoRequest.SSOLoginResult.status() = status

internal fun com.netflix.mediaclient.service.user.requests.ConsumeSsoRequest.SSOLoginResult.accountData() = accountData

// The GraphQL client's calls in the requests' forms: the MSL user of a call is the registry's, and
// each mutation names what it acts on itself.
internal suspend fun <M : com.apollographql.apollo.api.Mutation.Data> com.netflix.nfgsdk.internal.graphql.client.GraphQLClient.mutate(
    mutation: com.apollographql.apollo.api.Mutation<M>, requireAuth: Boolean
): com.apollographql.apollo.api.ApolloResponse<M> = mutate(mutation)

internal suspend fun <M : com.apollographql.apollo.api.Mutation.Data> com.netflix.nfgsdk.internal.graphql.client.GraphQLClient.mutate(
    mutation: com.apollographql.apollo.api.Mutation<M>, profileId: String?, delegateProfile: Boolean
): com.apollographql.apollo.api.ApolloResponse<M> = mutate(mutation)

internal fun <D : com.apollographql.apollo.api.Operation.Data> com.apollographql.apollo.api.ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors

/** Before a profile switch the logs so far are sent, as the old profile's. */
internal fun LoggingAgent.onProfileSwitchStart() = flush()

internal fun LoggingAgent.onProfileSwitch() = flush()

// The profile switch's answer under the workflow's names.
internal val com.netflix.mediaclient.service.user.requests.ProfileSwitchRequest.ProfileInfo.gamerAccessToken
    get() = accessToken

internal val com.netflix.mediaclient.service.user.requests.ProfileSwitchRequest.ProfileInfo.ucid
    get() = playerId

internal val com.netflix.mediaclient.util.Handlers.handler: android.os.Handler
    get() = main

/** The screen the config names after sign-in. */
internal fun SdkConfigAgent.currentScreen() = getGateType()

// The configurations' parts in function form.
internal fun com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data.ngpLoginConfiguration() = ngpLoginConfiguration

internal fun com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data.countries() = countries

/** A login configuration's details are itself; its id is the flow key. */
internal fun com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.NgpLoginConfiguration.details() = this

internal fun com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.NgpLoginConfiguration.id() = flowKey

internal val com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data.acquisitionLoginConfiguration
    get() = ngpLoginConfiguration

internal fun com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation.Data.ngpRegistrationConfiguration() = ngpSignupInit

internal fun com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation.Data.ngpAccountUpgrade() = ngpAccountUpgrade

val com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation.Data.ngpSignupInit
    get() = ngpAccountUpgrade

// The signup requests read the app's language as their locale under these names.
val UserPreferences.config: UserPreferences.LanguageSettings
    get() = getLanguageSettings()

val UserPreferences.LanguageSettings.identifier: String?
    get() = getLanguage()

fun UserPreferences.currentProfile(): UserPreferences.LanguageSettings = getLanguageSettings()

fun UserPreferences.LanguageSettings.guid(): String? = getLanguage()

suspend fun <M : com.apollographql.apollo.api.Mutation.Data> com.netflix.nfgsdk.internal.graphql.client.GraphQLClient.executeMutation(
    mutation: com.apollographql.apollo.api.Mutation<M>
): com.apollographql.apollo.api.ApolloResponse<M> = mutate(mutation)

// The user agent's answers as properties, as the game user manager and the workflows read them.
internal val UserAgent.currentProfile: UserProfile?
    get() = getCurrentProfile()

internal val UserAgent.currentProfileGuid: String?
    get() = getCurrentProfileGuid()

internal val UserAgent.userType: UserType
    get() = getUserType()

internal val UserAgent.guestAccountData: GuestAccountData?
    get() = getGuestAccountData()

internal val UserAgent.allProfiles: Array<UserProfile>?
    get() = getAllProfiles()

internal val UserAgent.currentAppLanguage: String
    get() = getCurrentAppLanguage()

// The guest workflows' names for the automation switches and stores.
typealias HandleTestParams = GuestModeAutomation
typealias SignupDataManager = GuestAccountDataManager

internal fun UserAgentFlowBase.testParams(): android.content.Context = context()

internal fun AccountData.profile(): UserProfile? = primaryProfile

internal fun com.netflix.mediaclient.service.NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

internal fun com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper.map(
    accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
): AccountData = toAccountData(accountFields)

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.getMode() = mode

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.Mode.getModeFields() = modeFields

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields.getOnNGPSignupAccountConfirmMode() = onNGPSignupAccountConfirmMode

suspend fun <M : com.apollographql.apollo.api.Mutation.Data> com.netflix.nfgsdk.internal.graphql.client.GraphQLClient.execute(
    mutation: com.apollographql.apollo.api.Mutation<M>, requiresAuth: Boolean
): com.apollographql.apollo.api.ApolloResponse<M> = mutate(mutation)

suspend fun <M : com.apollographql.apollo.api.Mutation.Data> com.netflix.nfgsdk.internal.graphql.client.GraphQLClient.executeMutation(
    mutation: com.apollographql.apollo.api.Mutation<M>, isLoginRequest: Boolean
): com.apollographql.apollo.api.ApolloResponse<M> = mutate(mutation)

// The handle suggestion under the sign-in's and guest account creation's names.
internal fun com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest.Result.getHandle(): String? = handle

internal fun com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest.Result.getError(): String? = errorDescription

typealias WebClientUserStatusListener = SimpleUserStatusListener

/** The current game as the SDK config names it; its value is the game's id. */
internal suspend fun SdkConfigAgent.fetchConfig() = getCurrentPlatformGame()

internal fun com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame.value(): Int? = game?.gameId
