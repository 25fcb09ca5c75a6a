package com.netflix.depp.impl.pinot.paging

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection

/** Whether a section's entities go on past those it holds. */
object PinotPagination {
    fun hasMoreItems(entities: PinotCarouselSection.Entities?): Boolean {
        val connection = entities?.pinotEntityConnection ?: return false
        return connection.pageInfo.hasNextPage || (connection.edges?.size ?: 0) < connection.totalCount
    }
}
