/*
 * Declares the selection set for the ngpProfileSwitch mutation field. The field takes three
 * arguments read from the gameplaySessionId, profileAccessPin and profileGuid variables. Its
 * result is resolved by __typename into either a success fragment (access token string, profile
 * id, optional authenticated user id) or a failure fragment (non-null reason, optional localized
 * message value). Every nested list is built inside one run block in dependency order, so only the
 * finished root list is kept, and getSelections returns that same instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProfileType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProfileSwitchOutcome

/**
 * Selections for the ngpProfileSwitch field
 */
object NgpProfileSwitchSelections {

    /**
     * Leaf lists come first, because each builder takes finished child lists; reordering them
     * would reference a local before it is defined.
     */
    private val SELECTIONS: List<CompiledSelection> = run {
        // NgpAccessTokenV2 fields
        val tokenFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("token", GraphQLString.type.notNull()).build()
        )

        // MobileProfileV3 fields
        val profileFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLID.type.notNull()).build()
        )

        // NgpAuthenticatedUser fields
        val authenticatedUserFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLID.type.notNull()).build()
        )

        // NGPProfileSwitchSuccess fields
        val successFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("accessToken", AccessTokenType.type.notNull())
                .selections(tokenFields)
                .build(),
            CompiledField.Builder("ngpProfile", NGPProfileType.type.notNull())
                .selections(profileFields)
                .build(),
            CompiledField.Builder("ngpAuthenticatedUser", NGPAuthenticatedUser.type)
                .selections(authenticatedUserFields)
                .build()
        )

        // LocalizedString fields
        val localizedStringFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("value", GraphQLString.type).build()
        )

        // NGPProfileSwitchFailure fields
        val localizedMessageFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("reason", ImageLoaderImageListener.type.notNull()).build(),
            CompiledField.Builder("localizedString", NGPLocalizedStringType.type)
                .selections(localizedStringFields)
                .build()
        )

        // Fragment fields
        val profileSwitchStateFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProfileSwitchSuccess",
                possibleTypes = listOf("NGPProfileSwitchSuccess")
            )
                .selections(successFields)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProfileSwitchFailure",
                possibleTypes = listOf("NGPProfileSwitchFailure")
            )
                .selections(localizedMessageFields)
                .build()
        )

        // The targetProfileGuid argument reads the variable named profileGuid, so the operation
        // must declare it under that name. The field itself is nullable.
        listOf(
            CompiledField.Builder("ngpProfileSwitch", NGPProfileSwitchOutcome.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MutationType.gameplaySessionIdArgument2)
                            .value(CompiledVariable("gameplaySessionId")).build(),
                        CompiledArgument.Builder(MutationType.profileAccessPinArgument)
                            .value(CompiledVariable("profileAccessPin")).build(),
                        CompiledArgument.Builder(MutationType.targetProfileGuidArgument)
                            .value(CompiledVariable("profileGuid")).build()
                    )
                )
                .selections(profileSwitchStateFields)
                .build()
        )
    }

    /**
     * Root selections for the ngpProfileSwitch field
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> {
        return SELECTIONS
    }
}
