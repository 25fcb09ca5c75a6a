/*
 * Builds the selection for a session. It covers an expiry time returned under the key expiresTime,
 * a non-null id, an optional version, session id and display string, and an optional trackingInfo
 * object. trackingInfo selects __typename and a non-null requestId for every tracking type, and
 * adds two optional game identifiers only when the type is PinotGamesSdkPageTrackingInfo. The
 * inner lists precede sessionSelections because it reads them during object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPageTrackingInfo

object SessionFields {
    private val trackingFields = listOf(
        CompiledField.Builder(
            name = "gameId",
            type = GraphQLID.type
        ).build(),
        CompiledField.Builder(
            name = "gameUnifiedEntityId",
            type = GraphQLID.type
        ).build()
    )

    /**
     * requestId sits outside the fragment, so it is required for every tracking type, not only the
     * games one.
     */
    private val pageTrackingSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "requestId",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotGamesSdkPageTrackingInfo",
            possibleTypes = listOf("PinotGamesSdkPageTrackingInfo")
        ).selections(trackingFields).build()
    )

    /**
     * The alias changes only the response key. The server field is still expires, so code reading
     * the result must look up expiresTime instead of expires.
     */
    private val sessionSelections = listOf(
        CompiledField.Builder(
            name = "expires",
            type = DateTime.type
        ).alias("expiresTime").build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "version",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "sessionId",
            type = GraphQLID.type
        ).build(),
        CompiledField.Builder(
            name = "displayString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "trackingInfo",
            type = PinotPageTrackingInfo.type
        ).selections(
            selections = pageTrackingSelections
        ).build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> = sessionSelections
}
