/*
 * Describes, as Apollo compiled selections, the seven scalar fields read from an achievement. The
 * title and both descriptions are non-null strings, while the two icon URLs, the creation time and
 * the locked sort order may come back null. The list is built once, when the object is first used,
 * and fields() returns that same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UriType

object AchievementFields {
    /**
     * Entries without notNull() keep a nullable type, so a response that lacks an icon URL,
     * creation time or sort order is still valid.
     */
    private val fieldList = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lockedDescription",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lockedIconUrl",
            type = UriType.type
        ).build(),
        CompiledField.Builder(
            name = "unlockedDescription",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unlockedIconUrl",
            type = UriType.type
        ).build(),
        CompiledField.Builder(
            name = "createdAt",
            type = DateTime.type
        ).build(),
        CompiledField.Builder(
            name = "lockedSortOrder",
            type = GraphQLInt.type
        ).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = fieldList
}
