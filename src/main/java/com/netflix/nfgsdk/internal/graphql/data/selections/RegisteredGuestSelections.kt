/*
 * Describes the ngpRegisteredGuestToCurrentMember mutation field as an Apollo compiled selection
 * tree. The field takes an input object whose locale entry is bound to the locale variable. The
 * returned signup flow state is read through a fragment whose fields come from
 * SignupFlowSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as RegisteredGuestToCurrentMemberResult

/**
 * Compiled selections for the ngpRegisteredGuestToCurrentMember field.
 */
object RegisteredGuestSelections {
    /**
     * __typename is selected alongside the fragment, so the fragment's fields are read only when
     * the returned type is NGPSignupFlowState. root() is called once, when this object
     * initializes, and its list is kept.
     */
    private val __nextState: List<CompiledSelection> = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "NGPSignupFlowState",
                possibleTypes = listOf(
                        "NGPSignupFlowState"
                    )
            ).selections(
                selections = SignupFlowStateFragmentSelections.root()
            ).build()
        )

    /**
     * The argument value is a map rather than a bare variable, and locale is its only key, filled
     * from the locale variable at run time. For example, a locale of "en" is sent as { locale:
     * "en" } under Mutation.optionsArgument. This list is declared after __nextState, which it
     * embeds.
     */
    private val root: List<CompiledSelection> = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpRegisteredGuestToCurrentMember",
                type = RegisteredGuestToCurrentMemberResult.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.optionsArgument
                    ).value(
                        mapOf<String, Any?>(
                            "locale" to CompiledVariable("locale")
                        )
                    ).build()
                )
            ).selections(
                selections = __nextState
            ).build()
        )

    /**
     * Public entry point, exposed to Java as a static getter.
     */
    @JvmStatic
    val registeredGuest: List<CompiledSelection> = root
}
