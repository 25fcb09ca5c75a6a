package com.netflix.mediaclient.ui.auth.welcome

import android.app.Activity
import com.netflix.activity.ActivityHost
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery

// The welcome screen reaches the platform and its agents under other names than theirs.

internal fun NetflixPlatformProvider.getNetflixPlatformProperty(): NetflixPlatformImpl? = netflixPlatformProperty

internal fun NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

internal fun <T : Agent?> AgentRepository.getServiceAgent(clazz: Class<T>): T? = getAgent(clazz)

/** The host of the welcome screen's content ([ActivityHost.from]). */
internal fun ActivityHost.Companion.forActivity(activity: Activity): ActivityHost = ActivityHost.from(activity)

/**
 * Whether the welcome screen offers "play as guest". The SDK config (NgpSdkConfig) carries no
 * guest-mode field, so it is off, as for the sign-in screens' guest-mode setting.
 */
@Suppress("UnusedReceiverParameter")
internal val com.netflix.mediaclient.service.config.SdkConfigAgent.isSdkAdminCardEnabled: Boolean
    get() = false

/** The player gate before a welcome-screen page: [onAuthComplete] once the gate lets the player through. */
internal fun com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog.Companion.showIfConfigured(
    manager: androidx.fragment.app.FragmentManager?,
    location: com.netflix.mediaclient.service.config.PlayerGateLocation,
    onAuthComplete: () -> Unit,
) = showIfConfigured(manager, location, onBirthYearValidated = { onAuthComplete() })

internal fun com.netflix.mediaclient.android.app.Status.statusCode(): com.netflix.mediaclient.StatusCode = statusCode

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.mode(): com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.Mode? =
    mode

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.Mode.modeFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields =
    modeFields

/**
 * The guest-account step of a signup answer. No signup mode in the schema (ModeFields) is a
 * guest-account step (the README's `GuestSignupStep`), so there is none to read.
 */
internal val com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields.createGuest: Any?
    get() = null

/** The discovery agent that the kids welcome's repository reads ([GameFeaturesAgent.discoveryUiAgent]). */
internal fun com.netflix.mediaclient.service.GameFeaturesAgent.getDiscoveryUiAgent(): Any = discoveryUiAgent()

/**
 * The kids billboard: the current game's billboard (CurrentGameBillboardQuery, its hero image), as
 * the discovery agent's data source fetches it (fetchConfig).
 */
internal fun com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent.kidsBillboardQuery(): com.netflix.games.discovery.data.DiscoveryDataSource =
    dataSource()

internal suspend fun com.netflix.games.discovery.data.DiscoveryDataSource.execute(): CurrentGameBillboardQuery.Data = fetchConfig()

// The billboard answer's fields under the names the kids repository reads them by.
internal val CurrentGameBillboardQuery.Data.metrics get() = ngpCurrentPlatformGame
internal val CurrentGameBillboardQuery.NgpCurrentPlatformGame.metric get() = game
internal val CurrentGameBillboardQuery.Game.image get() = heroImageAsset
internal val CurrentGameBillboardQuery.HeroImageAsset.label get() = key
internal val CurrentGameBillboardQuery.Game.count get() = gameId
internal val CurrentGameBillboardQuery.Game.trackingId get() = unifiedEntityId
internal val CurrentGameBillboardQuery.Data.tracking get() = gatewayRequestDetails
internal val CurrentGameBillboardQuery.GatewayRequestDetails.token get() = requestId

/** The billboard's tracking under the names the kids repository gives it (type, view, image key, game id, entity id, request id). */
internal operator fun WelcomeBillboardTrackingInfo.Companion.invoke(
    entityType: String, requestId: String, label: String, count: String, trackingId: String, trackingToken: String,
) = WelcomeBillboardTrackingInfo(entityType, requestId, label, count, trackingId, trackingToken)
