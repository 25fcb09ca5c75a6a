/*
 * Rebuilds page data with one section's fragment replaced by a newly fetched one, keeping the page
 * fragment and every other section as they were. Gallery, carousel and list sections take the new
 * fragment and the end cursor read from its item connection, and their loaded items stay in place.
 * Sections of any other kind are returned unchanged. If the index matches no section, for example
 * a negative one or one past the end, the result holds the same sections as before.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

// Replaces the section at the given index with the new fragment, keeping the items it already holds.
internal fun updateSection(data: ServerElementPageData.PageData, pageIndex: Int, content: SectionFragment): ServerElementPageData.PageData {
    // A new PageData is returned rather than changing the old one, so anyone still holding the old
    // instance keeps its old sections. The primary constructor is used, so the sections are not
    // parsed again.
    return ServerElementPageData.PageData(
        data = data.data,
        sections = data.sections.mapIndexed { index, section ->
            if (index != pageIndex) return@mapIndexed section

            // Only these three kinds have a cursor to refresh. Single-item, zero-items and any
            // other kind go to the else branch and keep their old fragment.
            when (section) {
                is ServerElementSectionData.GallerySectionData -> {
                    val metrics = section.items
                    val itemContainer = content.galleryItems
                    val itemCollection = itemContainer?.entities
                    // If any link from galleryItems down to pageInfo is null, the cursor becomes
                    // null and replaces the cursor the section had before.
                    val metricPlacement = itemCollection?.connection?.pageInfo

                    section.copy(
                        fragment = content,
                        cursor = metricPlacement?.endCursor,
                        items = metrics
                    )
                }
                is ServerElementSectionData.CarouselSectionData -> {
                    val itemCollection = section.items
                    val itemContainer = content.carouselItems
                    // The same null rule applies here: a missing link in the chain clears the
                    // carousel's cursor.
                    val metricPlacement = itemContainer?.entities?.connection?.pageInfo

                    section.copy(
                        fragment = content,
                        cursor = metricPlacement?.endCursor,
                        items = itemCollection
                    )
                }
                is ServerElementSectionData.ListSectionData -> {
                    val itemCollection = section.items
                    val itemContainer = content.listItems
                    // Same null rule for lists: a missing link in the chain clears the cursor.
                    val metricPlacement = itemContainer?.entities
                        ?.connection
                        ?.pageInfo

                    section.copy(
                        fragment = content,
                        cursor = metricPlacement?.endCursor,
                        items = itemCollection
                    )
                }
                else -> section
            }
        }
    )
}
