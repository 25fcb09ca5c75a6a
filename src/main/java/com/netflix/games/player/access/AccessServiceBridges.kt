package com.netflix.games.player.access

import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.performance.crashreporting.CrashReporterCore
import com.netflix.games.performance.crashreporting.CrashReporterHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigUpdate
import com.netflix.mediaclient.service.config.RefreshReason
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.eventHandlers as sharedEventHandlers

// The names AccessServiceImpl and the access tasks call, in the form the SDK context, the user
// agent, the event manager and the crash reporter declare them.

internal fun GameAppContext.sdkUiApi(): SdkUiApi = uiApi

internal fun GameAppContext.appContext(): android.content.Context = getAppContext()

/** The game's event handlers (EventManager). */
internal fun GameAppContext.eventHandlers(): EventManager = sharedEventHandlers()

internal fun EventManager.add(handler: EventHandler) = addHandler(handler)

internal fun EventManager.remove(handler: EventHandler) = removeHandler(handler)

internal fun EventManager.onPlayerAccessChanged(event: PlayerAccessEvent) = notifyUserStateChange(event)

internal fun EventManager.onPlayerTransfer(info: PlayerTransferInfo) = notifyPlayerTransfer(info)

/** The signed-in profile; none before the user agent has started. */
internal val UserAgent.currentProfile: UserProfile? get() = if (isReady()) getCurrentProfile() else null

internal val UserAgent.userState: UserAgent.UserState get() = if (isReady()) getUserState() else UserAgent.UserState.NotSignedIn

internal val UserAgent.userType: UserType? get() = getUserType()

internal val UserAgent.currentPlayerId: String? get() = getCurrentPlayerId()

internal val UserAgent.guestAccountData: GuestAccountData? get() = getGuestAccountData()

internal val UserAgent.isProfileReadyToUse: Boolean get() = isProfileReadyToUse()

internal fun UserType.membershipStatus(): MembershipStatus = membershipStatus

internal fun UserAgent.LogoutReason.value(): String = value

/** The guest's player id, as the transfer event names it. */
internal fun GuestAccountData.email(): String = playerId

/** Whether the guest chose to keep its progress, as the transfer event names it. */
internal fun GuestAccountData.password(): Boolean = userChoseGuestProgress

/** A member's transfer info: [playerId] the member's, [email] the guest's id, [password] whether the guest's progress goes along. */
internal fun PlayerTransferInfo(playerId: String, email: String, password: Boolean): PlayerTransferInfo =
    PlayerTransferInfo(guestPlayerId = email, memberPlayerId = playerId, transferFromGuest = password)

internal val NetflixPlatformProvider.gameSdkType: GameSdkType get() = getGameSdkType()

internal fun CrashReporter.Companion.getInstance(): CrashReporterCore = CrashReporterHolder.getInstance()

internal fun CrashReporterCore.setPlayerId(playerId: String?) = updatePlayerId(playerId)

internal fun PlayerGateConfigProvider.Companion.getPlayerGateConfigProvider(): PlayerGateConfigProvider = playerGateConfigProvider

/** The stored SDK config applied again (the app came back to the foreground), once the agent has one. */
internal suspend fun SdkConfigAgent.refreshConfig(reason: RefreshReason) {
    if (isReady()) updateSnapshot(ConfigUpdate.SDK)
}

/** The parental gate's events, as AccessServiceImpl names their logger. */
internal typealias ParentalGateLogger = ParentalGateReporter

internal fun ParentalGateReporter.logError(code: Int) = reportError(code)

internal fun ParentalGateReporter.logResult(result: ParentalGateResult) = reportResult(result)

/** The access checker, as the checker factory (GameSessionFactory) names it. */
typealias PlayerAccessSessionProvider = PlayerAccessChecker

/** Why the profile gate shows for the user agent's state (PlayerAccessChecker). */
internal fun com.netflix.mediaclient.service.user.UserAgentImpl.profileGateState(): ProfileGateState = ProfileGateState(isProfileReadyToUse())

/** No profile ready yet: the current profile is incomplete; else the server asked for a profile to be chosen again. */
internal class ProfileGateState(private val profileReady: Boolean) {
    fun gateReason(): com.netflix.mediaclient.ui.api.ProfileGateReason =
        if (profileReady) com.netflix.mediaclient.ui.api.ProfileGateReason.checkAccessProfileReselectionRequired
        else com.netflix.mediaclient.ui.api.ProfileGateReason.currentProfileIncomplete
}
