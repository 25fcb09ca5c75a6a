/*
 * Describes the account refresh query response as compiled selections. A nullable account field
 * selects __typename, and through a fragment gated on the Account type, the fields supplied by
 * AccountSelections.getSelections().
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the account query field. */
object RefreshAccountQuerySelections {
    /**
     * __typename is always selected. The account fields are added only when it equals Account, the
     * only entry in possibleTypes.
     */
    private val accountFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.Companion.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Account",
            possibleTypes = listOf("Account")
        ).selections(selections = AccountSelections.getSelections()).build()
    )

    /**
     * The account type is not marked notNull, so the field may come back null.
     */
    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "account",
            type = Account.Companion.type
        ).selections(selections = accountFragmentSelections).build()
    )

    /**
     * Returns the same root list on every call.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = accountFields
}
