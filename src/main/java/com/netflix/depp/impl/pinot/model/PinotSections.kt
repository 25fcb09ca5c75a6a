package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity


// The model's shared parts: what every section knows of its place in the page, what a paginated
// section adds, and the mapping of a section's entities and next entities into the model.

/** A section's place in its page: the page's request, its row, its edge and its tracking id. */
interface PinotSection {
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?
}

/** A section whose entities come in pages: [endCursor] asks for the next one. */
interface PaginatedSection : PinotSection {
    val endCursor: String?
}

/** A paginated section, as the discovery home asks for its next entities. */
typealias PagedSectionData = PaginatedSection

val PaginatedSection.sectionId: String get() = sectionEdgeId
val PaginatedSection.cursor: String? get() = endCursor
val PaginatedSection.position: Int get() = row

/** The section an entity is shown in. */
typealias SectionMetadata = PinotSection

/** A piece of the page whose impressions are tracked. */
interface MetricSource

/** An entity of a section, at [index] within it, into the model; an unknown treatment is left out. */
object ServerElementEntityMapper {
    fun map(entity: PinotUIEntity, index: Int, section: PinotSection): ServerElementEntityData? =
        EntityDataFactory.create(entity, index, section)
}

/** A section's next entities joined to the page: the section at [position] takes them after those it holds. */
object PageMerger {
    fun merge(page: ServerElementPageData.PageData, position: Int, edge: PinotSectionEdge): ServerElementPageData.PageData =
        edge.node?.pinotSectionData?.let { updateSection(page, position, it) } ?: page
}

// The paginated sections' entities, and a copy with a section's next page, as the page's updates
// name them.

val ServerElementSectionData.GalleryItemSectionData.items: List<ServerElementEntityData> get() = allItems
val ServerElementSectionData.CarouselSectionData.items: List<ServerElementEntityData> get() = allItems
val ServerElementSectionData.ListItemSectionData.items: List<ServerElementEntityData> get() = allItems

fun ServerElementSectionData.GalleryItemSectionData.copy(fragment: PinotSectionData, cursor: String?, items: List<ServerElementEntityData>) =
    copy(data = fragment, endCursor = cursor, previousItems = items)

fun ServerElementSectionData.CarouselSectionData.copy(fragment: PinotSectionData, cursor: String?, items: List<ServerElementEntityData>) =
    copy(data = fragment, endCursor = cursor, previousItems = items)

fun ServerElementSectionData.ListItemSectionData.copy(fragment: PinotSectionData, cursor: String?, items: List<ServerElementEntityData>) =
    copy(data = fragment, endCursor = cursor, previousItems = items)

// An entity's fragment and its place, under the names the treatments and tracking read them by.

private val ServerElementEntityData.place: PinotSection
    get() = when (this) {
        is ServerElementEntityData.AppIconEntityData -> sectionMetadata
        is ServerElementEntityData.BoxArtEntityData -> sectionMetadata
        is ServerElementEntityData.StandardBoxArtEntityData -> sectionMetadata
    }

val ServerElementEntityData.content: PinotUIEntity get() = data
val ServerElementEntityData.entity: PinotUIEntity get() = data
val ServerElementEntityData.descriptor: PinotUIEntity get() = data
val ServerElementEntityData.location: PinotSection get() = place
val ServerElementEntityData.section: PinotSection get() = place
val ServerElementEntityData.position: Int
    get() = when (this) {
        is ServerElementEntityData.AppIconEntityData -> rank
        is ServerElementEntityData.BoxArtEntityData -> rank
        is ServerElementEntityData.StandardBoxArtEntityData -> rank
    }
val PinotSection.id: String get() = sectionEdgeId

// A page's fragment and sections, and a section's fragment and entities, as the renderers name them.

val ServerElementPageData.PageData.page: PinotSectionListPage get() = data
fun ServerElementPageData.PageData.elements(): List<ServerElementSectionData> = sections

fun ServerElementSectionData.section(): PinotSectionData = data
fun ServerElementSectionData.element(): PinotSectionData = data
fun ServerElementSectionData.sectionId(): String = data.sectionId
val ServerElementSectionData.fragment: PinotSectionData get() = data
val ServerElementSectionData.header: PinotSectionData get() = data
val ServerElementSectionData.id: String get() = sectionEdgeId

val ServerElementSectionData.CarouselSectionData.entities: List<ServerElementEntityData> get() = allItems
fun ServerElementSectionData.CarouselSectionData.entities(): List<ServerElementEntityData> = allItems
fun ServerElementSectionData.ListItemSectionData.items(): List<ServerElementEntityData> = allItems
fun ServerElementSectionData.GalleryItemSectionData.groups(): List<ServerElementEntityData> = allItems
val PinotSection.trackId: Int? get() = trackingId
