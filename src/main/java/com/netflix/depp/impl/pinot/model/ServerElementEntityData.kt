/*
 * Defines the three kinds of entity data an entity fragment can become. Each kind holds the
 * fragment, its section's metadata and a rank. Each builds its tracking info lazily by passing
 * itself to the matching EntityTracking method, so the info is computed on first read and then
 * reused.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.pinot.tracking.EntityTracking
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityFragment

sealed interface ServerElementEntityData : ServerElement<EntityFragment>, MetricSource {
    /**
     * Data-class equality compares the fragment, metadata and rank, so the same fragment at two
     * different ranks gives two unequal values.
     */
    data class BoxArtEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int
    ) : ServerElementEntityData {
        /**
         * lazy is synchronized by default, so concurrent first reads compute this once. Because it
         * is declared in the class body, it is left out of equals, hashCode and copy.
         */
        val trackingInfo: TrackingInfo by lazy { EntityTracking.forBoxArt(this) }
    }

    data class StandardBoxArtEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo by lazy { EntityTracking.forStandardBoxArt(this) }
    }

    data class AppIconEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo by lazy { EntityTracking.forAppIcon(this) }
    }

    // The same three kinds under the names the page's parts read them by: an app icon, a box art
    // (a game's tile) and a standard box art (a card).
    typealias AppIcon = AppIconEntityData
    /**
     * Aliases add no new type: an is-check against PlaceholderEntityData matches every
     * AppIconEntityData, and the same holds for the other aliases.
     */
    typealias AppIconEntity = AppIconEntityData
    typealias PlaceholderEntityData = AppIconEntityData
    typealias Tile = BoxArtEntityData
    typealias GameEntity = BoxArtEntityData
    typealias BoxShotEntity = BoxArtEntityData
    typealias GenericEntity = BoxArtEntityData
    typealias PendingEntityData = BoxArtEntityData
    typealias Boxshot = StandardBoxArtEntityData
    typealias CardEntity = StandardBoxArtEntityData
    typealias VideoEntity = StandardBoxArtEntityData
    typealias LoadingEntityData = StandardBoxArtEntityData
}
