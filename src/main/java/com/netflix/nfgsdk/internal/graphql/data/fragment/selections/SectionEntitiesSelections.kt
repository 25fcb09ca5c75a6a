package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.b.UIEntityConnectionSelections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated

object SectionEntitiesSelections {
    /**
     * Must stay above entities because object properties initialize in declaration order.
     * __typename is read to match the PinotEntityConnection fragment.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
                    typeCondition = "PinotEntityConnection",
                    possibleTypes = listOf(
                            "PinotEntityConnection"
                    ),
            ).selections(UIEntityConnectionSelections.connectionFields).build()
    )
    /**
     * These arguments read the operation variables entityCursor, cols and sectionVersion by name,
     * so any operation using this fragment must declare them. entities itself is nullable.
     */
    private val entities: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "entities", type = GetPlayerIdentitiesResponse.type).arguments(listOf(
                    CompiledArgument.Builder(SocialBlockStatusUpdated.after).value(CompiledVariable("entityCursor")).build(),
                    CompiledArgument.Builder(SocialBlockStatusUpdated.first).value(CompiledVariable("cols")).build(),
                    CompiledArgument.Builder(SocialBlockStatusUpdated.sectionVersion).value(CompiledVariable("sectionVersion")).build()
            )).selections(fragmentSelections).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = entities
}
