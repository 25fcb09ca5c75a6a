/*
 * Describes the ngpSSOLogin mutation field as an Apollo compiled selection tree that branches on
 * the returned type. A success carries a non-null account, read through the shared Account
 * fragment. A failure carries a non-null cause and an optional localized message. Two variables
 * feed it: ssoToken for the field argument and locale for the message value. Lists are built
 * innermost first, since each later list embeds earlier ones and object properties initialize top
 * to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections as AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SsoLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSsoLoginOutcome as SsoLoginResult

/**
 * Compiled selections for the ngpSSOLogin field.
 */
object SsoLoginSelections {
    /**
     * Selects __typename beside the Account fragment. The fragment fields come from
     * AccountSelections.getSelections(), which is read once when this object initializes.
     */
    private val __account = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Account",
                possibleTypes = listOf(
                        "Account"
                    )
            ).selections(
                selections = AccountFragmentSelections.getSelections()
            ).build()
        )

    /**
     * The account field is non-null, so a success response without an account does not fit this
     * shape.
     */
    private val __account1 = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "account",
                type = Account.type.notNull()
            ).selections(
                selections = __account
            ).build()
        )

    /**
     * The value field takes the locale variable as its argument, with the definition from
     * LocalizedString.localeArgument(), which is LocalizedStringTypes. The normalized cache
     * therefore keeps a separate value for each locale.
     */
    private val __localizedString = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        LocalizedString.localeArgument()
                    ).value(
                        CompiledVariable("locale")
                    ).build()
                )
            ).build()
        )

    /**
     * Failure fields: cause is a non-null SsoLoginFailureCause, and localizedString may be null;
     * when present, it yields only value.
     */
    private val __failure = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "cause",
                type = SsoLoginFailureCause.type.notNull()
            ).build(), 
            CompiledField.Builder(
                name = "localizedString",
                type = LocalizedString.type
            ).selections(
                selections = __localizedString
            ).build()
        )

    /**
     * Two fragments share one __typename. If it is NGPSSOLoginSuccess, only __account1 is read; if
     * it is NGPSSOLoginFailure, only __failure is read. Any other type leaves just __typename.
     */
    private val __login = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "NGPSSOLoginSuccess",
                possibleTypes = listOf(
                        "NGPSSOLoginSuccess"
                    )
            ).selections(
                selections = __account1
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "NGPSSOLoginFailure",
                possibleTypes = listOf(
                        "NGPSSOLoginFailure"
                    )
            ).selections(
                selections = __failure
            ).build()
        )

    /**
     * The argument defined by Mutation.ssoTokenArgument takes the ssoToken variable, and the
     * result field itself is nullable.
     */
    private val root = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpSSOLogin",
                type = SsoLoginResult.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.ssoTokenArgument
                    ).value(
                        CompiledVariable("ssoToken")
                    ).build()
                )
            ).selections(
                selections = __login
            ).build()
        )

    /**
     * Public entry point, a static getter for Java, holding the same list as root.
     */
    @JvmStatic
    val ssoLogin: List<CompiledSelection> = root
}
