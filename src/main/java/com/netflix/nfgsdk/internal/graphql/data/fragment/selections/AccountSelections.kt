/*
 * Describes, as a static Apollo selection tree, the fields read for an account: owner id,
 * non-member flag, membership status and a required list of profiles whose contents come from
 * ProfileFields. Nested lists are built first and referenced by the outer list, and getSelections
 * returns the same outer list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfileFields

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Profile

object AccountSelections {
    /**
     * Declared before profileFields because object properties initialize in declaration order;
     * moved below, it would still be null when profileFields is built. The Profile fragment is
     * applied only when the returned __typename is Profile.
     */
    private val typenameAndProfile: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
                    typeCondition = "Profile",
                    possibleTypes = listOf(
                            "Profile"
                    ),
            ).selections(ProfileFields.selections()).build()
    )
    private val profileFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "ownerGuid", type = GraphQLID.type.notNull()).build(),
            CompiledField.Builder(name = "isNonMember", type = GraphQLBoolean.type).build(),
            CompiledField.Builder(name = "profiles", type =
                    Profile.type.notNull().list().notNull()).selections(typenameAndProfile).build(),
            CompiledField.Builder(name = "membershipStatus", type = MembershipStatus.type).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = profileFields
}
