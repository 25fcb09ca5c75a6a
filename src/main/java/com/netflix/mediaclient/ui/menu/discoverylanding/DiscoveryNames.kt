package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.AppContext
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotButton
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPlayGameBillboardEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData

// The platform's parts, the discovery page's answer and the page's model under the names the
// discovery home reads them by.

/** The social repository the game menu reads (friends, invitations, online visibility). */
internal fun SocialRepoProvider.socialRepo(): SocialRepo = createSocialRepo()

internal fun AppContext.get() = app

// The client logging of the discovery home ([DiscoveryCl])
internal fun DiscoveryCl.logPageRequest() = clearPresented()
internal fun DiscoveryCl.logError(message: String) = logNetworkError(message)
internal fun DiscoveryCl.getSource(): String = createId()
internal fun DiscoveryCl.logTarget(info: TrackingInfo) = logSelected(info)
internal fun DiscoveryCl.logTargetSource(info: TrackingInfo, source: String) = logSharedMetadata(info, source)
internal fun DiscoveryCl.logAppIconClick(info: TrackingInfo) = logSelected(info)
internal fun DiscoveryCl.logImpression(info: TrackingInfo) = logPresented(info)
internal fun DiscoveryClImpl.logAction(view: AppView, command: CommandValue) = logSelectedCommand(view, command)
internal fun DiscoveryClImpl.logImpression(view: AppView) = logPresentedView(view)

// The discovery page's answer: the home page and the games' logo
internal val PinotGamesSdkMenuPageNewQuery.Data.payload: PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage? get() = pinotGamesSdkHomePage
internal val PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage.pageInfo get() = pinotSectionListPage
internal val PinotGamesSdkMenuPageNewQuery.Data.items: List<PinotGamesSdkMenuPageNewQuery.GlobalAsset?>? get() = globalAssets
internal val PinotGamesSdkMenuPageNewQuery.GlobalAsset.info: PinotGamesSdkMenuPageNewQuery.Artwork? get() = artwork
internal val PinotGamesSdkMenuPageNewQuery.Artwork.logoUrl: String? get() = url

// The current game's section (a single item: the game's billboard with its buttons)
internal val ServerElementSectionData.SingleItemSectionData.card: PinotSectionData get() = data
internal val ServerElementSectionData.SingleItemSectionData.title: String get() = data.displayString.orEmpty()
internal val PinotSectionData.detail: PinotSingleItemSection? get() = pinotSingleItemSection
internal val PinotSectionData.payload: PinotSingleItemSection? get() = pinotSingleItemSection
internal val PinotSingleItemSection.game: PinotSingleItemSection.Entity? get() = entity
internal val PinotSingleItemSection.content: PinotSingleItemSection.Entity? get() = entity
internal val PinotSingleItemSection.Entity.entry: PinotUIEntity get() = pinotUIEntity
internal val PinotUIEntity.details: PinotPlayGameBillboardEntityTreatment? get() = pinotPlayGameBillboardEntityTreatment
internal val PinotUIEntity.invocation: PinotPlayGameBillboardEntityTreatment? get() = pinotPlayGameBillboardEntityTreatment
internal val PinotPlayGameBillboardEntityTreatment.gameName: String? get() = displayString
internal val PinotPlayGameBillboardEntityTreatment.metrics: List<PinotPlayGameBillboardEntityTreatment.Button?>? get() = buttons
internal val PinotPlayGameBillboardEntityTreatment.Button.buttonRef: PinotButton get() = pinotButton
internal val PinotButton.button: PinotHawkinsButton? get() = pinotHawkinsButton

/** A game, as a tile's click opens it: its id and its unified entity id (its address in the catalogue). */
internal data class GameRef(val id: Int, val url: String)

/** An app icon's action, as a click reads it: its kind, the game it is for, its store link. */
internal class EntityAction(private val treatment: PinotAppIconEntityTreatment?) {
    val action: EntityAction? get() = takeIf { treatment?.onPress != null }
    val target: EntityAction get() = this
    val valid: EntityAction get() = this
    val actionType: String? get() = treatment?.onPress?.anyAction?.__typename
    val game: GameRef? get() = treatment?.unifiedEntity?.onGame?.let { GameRef(it.gameId, it.unifiedEntityId) }
    private val packageName: String?
        get() = treatment?.onPress?.anyAction?.onPinotNavigateToAppStoreAction?.packageName
    val storeInfo: EntityAction? get() = takeIf { packageName != null }
    val link: EntityAction get() = this
    val url: String? get() = packageName?.let { "https://play.google.com/store/apps/details?id=$it" }
    val network: EntityAction? get() = takeIf { packageName != null }
    val detail: EntityAction get() = this
    val packageNameOrNull: String? get() = packageName
}

internal val EntityAction.packageName: String? get() = packageNameOrNull

/** A box art's video, as a click opens it. */
internal class EntityTarget(private val video: VideoSummaryData?) {
    val navigation: EntityTarget get() = this
    val target: EntityTarget get() = this
    val cache: EntityTarget get() = this
    val entry: EntityTarget get() = this
    val game: EntityTarget get() = this
    val info: GameRef? get() = video?.let { GameRef(it.videoId, it.unifiedEntityId) }
}

internal val ServerElementEntityData.AppIconEntity.action: EntityAction get() = EntityAction(data.pinotAppIconEntityTreatment)
internal val ServerElementEntityData.GameEntity.card: EntityTarget
    get() = EntityTarget(data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData)
internal val ServerElementEntityData.CardEntity.extra: EntityTarget
    get() = EntityTarget(data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData)

// The current game's buttons (PinotHawkinsButton) under the names the billboard reads them by
internal val PinotHawkinsButton.text: String? get() = displayString
internal val PinotHawkinsButton.action: PinotHawkinsButton.OnPress get() = onPress

internal val com.netflix.mediaclient.service.NetflixPlatformProvider.gamePlaySessionId: String?
    get() = getGamePlaySessionId()

/** Whether this game has the social features (the SDK config's entitlement). */
internal fun com.netflix.games.social.SocialFeatures.isSocialFeatureSupported(): Boolean = isSocialEnabled()
