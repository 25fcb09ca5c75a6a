/*
 * Holds a page fragment with its parsed sections. A page can be built from one fragment alone, or
 * by appending a further page's sections to those of a previous page, with the new ranks
 * continuing from the previous count.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ServerElement
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PageFragment

sealed interface ServerElementPageData : ServerElement<PageFragment> {
    data class PageData(
        override val data: PageFragment,
        val sections: List<ServerElementSectionData>
    ) : ServerElementPageData {
        private val pageTrackingId: String = data.tracking.trackingInfo?.trackingId.orEmpty()

        /**
         * Ranks start at 0 here. Passing a null previous page to the other constructor gives the
         * same result.
         */
        constructor(data: PageFragment) : this(data, PageSections.parse(data))

        // Appends the sections of a further page after those already loaded.
        constructor(data: PageFragment, previous: PageData?) : this(
            data,
            previous
                ?.sections
                .orEmpty()
                .plus(PageSections.fromPage(data, previous?.sections?.size ?: 0))
        )
    }
}
