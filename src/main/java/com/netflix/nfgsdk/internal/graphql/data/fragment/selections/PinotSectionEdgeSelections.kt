/*
 * Builds the selections for one section edge: a non-null id and cursor, plus a nullable node. The
 * node's fields come from SectionFragment and apply only when its __typename is one of the listed
 * section types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionFragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSection

object PinotSectionEdgeSelections {
    /**
     * Assigned once in init. It must be built before root, which nests it.
     */
    private val node: List<CompiledSelection>

    public val root: List<CompiledSelection>

    init {
        val baseSectionSelections = SectionFragment.selections()
        // The PinotBaseSection inline fragment applies only to these typenames. Any other section
        // type yields only __typename.
        val possibleTypes = listOf(
            "AB71816_PinotContainerSection",
            "PinotCarouselSection",
            "PinotGallerySection",
            "PinotListSection",
            "PinotNestedCarouselSection",
            "PinotSingleItemSection",
            "PinotZeroItemsSection",
        )
        node = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("PinotBaseSection", possibleTypes).selections(baseSectionSelections).build(),
        )
        // id and cursor are non-null, while node may be null.
        root = listOf(
            CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
            CompiledField.Builder("cursor", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("node", PinotSection.type).selections(node).build(),
        )
    }
}
