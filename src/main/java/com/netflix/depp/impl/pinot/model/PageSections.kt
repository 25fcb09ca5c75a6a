/*
 * Turns a page fragment's section edges into typed section data, choosing the class by the
 * section's GraphQL type name. Every section gets the page's tracking id, a rank and its
 * paging.pagesUntil value. Gallery, carousel and list sections also get the node id and the end
 * cursor of their item connection. Single-item and zero-items sections get the node's placement
 * instead. Edges with no template, no section or an unknown type are dropped. fromPage serves
 * later pages, where the caller passes the count of sections already loaded, and parse defaults
 * that count to 0 for the first page.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PageFragment

internal object PageSections {
    /**
     * currentSize must be the number of sections already held, or the new ranks will overlap or
     * skip past the existing ones.
     */
    fun fromPage(page: PageFragment, currentSize: Int): List<ServerElementSectionData> =
        parse(page, currentSize)

    internal fun parse(page: PageFragment, currentSize: Int = 0): List<ServerElementSectionData> {
        // Read once and shared by every section built from this page.
        val pageTrackingId = page.tracking.trackingInfo?.trackingId.orEmpty()
        // A missing sections connection or missing edges give an empty list rather than null, so
        // the result can be appended directly.
        val content = page.sections ?: return listOf()
        val sections = content.edges ?: return listOf()

        // The index counts every edge, including the ones dropped, so dropped edges leave gaps in
        // the ranks. With currentSize 4 and three edges where the middle one has no template, the
        // ranks are 4 and 6.
        val converted = sections
            .mapIndexedNotNull { index, section ->
                val template = section.node.template ?: return@mapIndexedNotNull null
                // Ranks continue after the sections that are already loaded.
                val rank = index + currentSize
                val leaf = template.section ?: return@mapIndexedNotNull null
                val id = section.node.id
                val metricPlacement = section.node.placement
                // Unknown type names map to null and are dropped, but their index is still used
                // up, as the gap example above shows.
                when (leaf.__typename) {
                    "PinotGallerySection" -> {
                        // Null when the section has no paging block.
                        val nPagesUntil = leaf.paging?.pagesUntil
                        val itemContainer = leaf.galleryItems
                        // Null if any link in the chain is missing, so a gallery can be built
                        // without a cursor.
                        val metrics = itemContainer?.entities
                            ?.connection
                            ?.pageInfo
                            ?.endCursor

                        // Arguments go in this order: section, page tracking id, rank, node id,
                        // pages-until, cursor. The carousel and list branches use the same order.
                        ServerElementSectionData.GallerySectionData(
                            leaf,
                            pageTrackingId,
                            rank,
                            id,
                            nPagesUntil,
                            metrics
                        )
                    }
                    "PinotCarouselSection" -> {
                        val nPagesUntil = leaf.paging?.pagesUntil
                        val itemContainer = leaf.carouselItems
                        val metrics = itemContainer?.entities
                            ?.connection
                            ?.pageInfo
                            ?.endCursor
                        ServerElementSectionData.CarouselSectionData(
                            leaf,
                            pageTrackingId,
                            rank,
                            id,
                            nPagesUntil,
                            metrics
                        )
                    }
                    "PinotListSection" -> {
                        val nPagesUntil = leaf.paging?.pagesUntil
                        val itemContainer = leaf.listItems
                        val metrics = itemContainer?.entities
                            ?.connection
                            ?.pageInfo
                            ?.endCursor
                        ServerElementSectionData.ListSectionData(
                            leaf,
                            pageTrackingId,
                            rank,
                            id,
                            nPagesUntil,
                            metrics
                        )
                    }
                    "PinotSingleItemSection" -> {
                        // These two kinds take the node's placement where the other kinds take the
                        // id, and they get no cursor.
                        val nPagesUntil = leaf.paging?.pagesUntil
                        ServerElementSectionData.SingleItemSectionData(
                            leaf,
                            pageTrackingId,
                            rank,
                            metricPlacement,
                            nPagesUntil
                        )
                    }
                    "PinotZeroItemsSection" -> {
                        val nPagesUntil = leaf.paging?.pagesUntil
                        ServerElementSectionData.ZeroItemsSectionData(
                            leaf,
                            pageTrackingId,
                            rank,
                            metricPlacement,
                            nPagesUntil
                        )
                    }
                    else -> null
                }
            }
        // The result keeps the order of the edges.
        return converted
    }
}
