package com.netflix.games.discovery.repository

import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge

// The artwork parameters ([ArtworkParamsFactory]) under the names the discovery requests read them by.

/** An app icon (the game detail page's icon, a section's app icons). */
internal fun ArtworkParamsFactory.authWithRegionOverrides(): ArtworkParams = appIconMetrics()

/** The portrait billboard's background. */
internal fun ArtworkParamsFactory.platform(): ArtworkParams = billboardMetrics()

/** The landscape billboard's background. */
internal fun ArtworkParamsFactory.mode(): ArtworkParams = smallGameBillboardMetrics()

/** The trailer's still image. */
internal fun ArtworkParamsFactory.showNotInstalledGames(): ArtworkParams = sdpMetrics()

/** A section's box art. */
internal fun ArtworkParamsFactory.urlLinks(): ArtworkParams = boxshotMetrics()

/** The current game's animated billboard. */
internal fun ArtworkParamsFactory.Companion.devicePlatform(): ArtworkParams = gameBillboardMetrics()

// The section edge query's answer under the names SectionEdgeFetcher reads it by.

internal val PinotSectionEdgeByIdQuery.Data.section: PinotSectionEdgeByIdQuery.PinotSectionEdgeById?
    get() = pinotSectionEdgeById

internal val PinotSectionEdgeByIdQuery.PinotSectionEdgeById.sectionEdgeContainer: PinotSectionEdgeByIdQuery.PinotSectionEdgeById
    get() = this

internal val PinotSectionEdgeByIdQuery.PinotSectionEdgeById.edge: PinotSectionEdgeByIdQuery.PinotSectionEdgeById
    get() = this

internal val PinotSectionEdgeByIdQuery.PinotSectionEdgeById.sectionEdge: PinotSectionEdge
    get() = pinotSectionEdge
