/*
 * Defines the selection tree for the revokePushConsent mutation field, which reads back only the
 * success flag of each entry in the response's infos list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutput
import com.netflix.nfgsdk.internal.graphql.data.type.RevokePushConsentResponse

object RevokePushConsentSelections {
    private val successSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "success",
                type = GraphQLBoolean.type
            ).build()
        )

    /**
     * infos is a nullable list of nullable items, and success within each item is a nullable
     * Boolean. An absent value at any of these levels therefore reads as null instead of failing
     * to parse.
     */
    private val infosSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "infos",
                type = PushDeviceInfoOutput.type.list()
            ).selections(
                selections = successSelections
            ).build()
        )

    /**
     * The single argument is an object literal. token comes from the pushDeviceToken operation
     * variable at run time, while osType is always the fixed value ANDROID, so callers supply only
     * the token.
     */
    private val revokePushConsentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "revokePushConsent",
                type = RevokePushConsentResponse.type.notNull()
            ).arguments(
                arguments = listOf(
                    CompiledArgument.Builder(
                        MutationType.revokeArgument,
                    ).value(mapOf(
                        "token" to CompiledVariable("pushDeviceToken"),
                        "osType" to "ANDROID"
                    )).build()
                )
            ).selections(
                selections = infosSelections
            ).build()
        )

    @JvmStatic
    fun revokePushConsent() = revokePushConsentSelections
}
