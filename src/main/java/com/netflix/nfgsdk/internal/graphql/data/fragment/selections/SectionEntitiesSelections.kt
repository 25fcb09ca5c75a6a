/*
 * Builds the selection for a gallery section's entities connection, passing paging and version
 * values through operation variables and reading the connection's fields from
 * UIEntityConnectionSelections when the returned type is PinotEntityConnection. fragmentSelections
 * is built before entities, which nests it, because object properties initialize in declaration
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.UIEntityConnectionSelections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGallerySection

object SectionEntitiesSelections {
    private val fragmentSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
                    typeCondition = "PinotEntityConnection",
                    possibleTypes = listOf(
                            "PinotEntityConnection"
                    ),
            ).selections(UIEntityConnectionSelections.connectionFields).build()
    )
    private val entities: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "entities", type = PinotEntityConnection.type).arguments(listOf(
                    CompiledArgument.Builder(PinotGallerySection.after).value(CompiledVariable("entityCursor")).build(),
                    CompiledArgument.Builder(PinotGallerySection.first).value(CompiledVariable("cols")).build(),
                    CompiledArgument.Builder(PinotGallerySection.sectionVersion).value(CompiledVariable("sectionVersion")).build()
            )).selections(fragmentSelections).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = entities
}
