/*
 * Writes the variables of the forward-paging leaderboard query into the JSON object that is
 * already open, one named entry per variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery

/**
 * Writes the variables of [LeaderboardQuery].
 */
object LeaderboardVariables {
    /**
     * All three names are always written; first and after go through nullable adapters, so a null
     * value is written as JSON null rather than being left out.
     */
    @JvmStatic
    fun write(
        writer: JsonWriter,
        builder: LeaderboardMoreEntriesForwardQuery,
        customScalarAdapters: CustomScalarAdapters
    ) {

        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, builder.leaderboardName)

        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, builder.first)

        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, builder.after)
    }
}
