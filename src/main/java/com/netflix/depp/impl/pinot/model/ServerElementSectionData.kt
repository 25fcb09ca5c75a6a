/*
 * Models a server-sent page section as one of five immutable records, each wrapping the same
 * section fragment with request, row, edge and tracking identifiers. The three paginated kinds
 * read entities from their own part of the fragment and map each one through
 * ServerElementEntityMapper. They append the results to items from earlier pages, so a later page
 * is built by passing the earlier allItems as previousItems. The other two kinds hold no entity
 * list.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.FragmentDataHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

/**
 * Being sealed, a when over this type can cover the five classes below exhaustively.
 */
sealed interface ServerElementSectionData : FragmentDataHolder<SectionFragment>, PinotSection {

    /**
     * Has the same fields as ZeroItemSectionData, so only the class tells the two apart.
     */
    data class SingleItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData

    data class ZeroItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData

    /**
     * allItems is computed once at construction and sits outside equals, hashCode and copy
     * parameters. A copy rebuilds it from its own data. mapIndexedNotNull keeps edge positions
     * even past skipped edges: with 10 previous items and edges [a, edge without node, b], a gets
     * index 10 and b gets 12. If the fragment has no carousel section, allItems equals
     * previousItems.
     */
    data class CarouselSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PaginatedSection {
        // Items of earlier pages, followed by this page's entities indexed after them.
        val allItems: List<ServerElementEntityData> =
            previousItems + (data.carouselSection()?.entities()?.connection()?.edges()?.mapIndexedNotNull { i, entity ->
                entity.node()?.entity()?.let { ServerElementEntityMapper.map(it, i + previousItems.size, this@CarouselSectionData) }
            } ?: emptyList())
    }

    /**
     * Pages like the carousel kind, but reads entities from the list section of the fragment.
     */
    data class ListItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PaginatedSection {
        // Items of earlier pages, followed by this page's entities indexed after them.
        val allItems: List<ServerElementEntityData> =
            previousItems + (data.listSection()?.entities()?.connection()?.edges()?.mapIndexedNotNull { i, entity ->
                entity.node()?.entity()?.let {  ServerElementEntityMapper.map(it, i + previousItems.size, this@ListItemSectionData) }
            } ?: emptyList())
    }

    /**
     * Pages like the carousel kind, but reads entities from the gallery section of the fragment.
     */
    data class GalleryItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PaginatedSection {
        // Items of earlier pages, followed by this page's entities indexed after them.
        val allItems: List<ServerElementEntityData> =
            previousItems + (data.gallerySection()?.entities()?.connection()?.edges()?.mapIndexedNotNull { i, entity ->
                entity.node()?.entity()?.let { ServerElementEntityMapper.map(it, i + previousItems.size, this@GalleryItemSectionData)}
            } ?: emptyList())
    }

    // The same five kinds under the names the page's parts read them by.
    typealias GallerySectionData = GalleryItemSectionData
    /**
     * These resolve to the gallery class, so a when over the sealed type cannot tell them from a
     * gallery.
     */
    typealias GroupedSectionData = GalleryItemSectionData
    typealias PlaceholderSectionData = GalleryItemSectionData
    typealias ListSectionData = ListItemSectionData
    typealias ItemListSectionData = ListItemSectionData
    typealias FallbackSectionData = ListItemSectionData
    typealias CollectionSectionData = CarouselSectionData
    typealias RowSectionData = CarouselSectionData
    typealias ZeroItemsSectionData = ZeroItemSectionData
    typealias CustomSectionData = ZeroItemSectionData
    typealias LoadingSectionData = ZeroItemSectionData
    typealias GenericSectionData = ZeroItemSectionData
}
