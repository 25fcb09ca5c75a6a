/*
 * Describes the response of the signup registration submit mutation as compiled selections. The
 * ngpSignupRegistrationSubmit field takes three arguments, fields, flowKey and isTrialOnly, each
 * bound to the operation variable of the same name. It returns a signup flow state whose fields
 * come from SignupFlowSelections.root() through a fragment gated on __typename. The tree is built
 * at object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

/** Compiled selection set of the ngpSignupRegistrationSubmit mutation field. */
object NgpSignupRegistrationSubmitMutationSelections {
    /**
     * __typename is always selected. The signup flow fields from SignupFlowSelections.root() apply
     * only when it equals NGPSignupFlowState.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.Companion.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSignupFlowState",
            possibleTypes = listOf("NGPSignupFlowState")
        ).selections(selections = SignupFlowStateSelections.root()).build()
    )

    /**
     * The result type is not wrapped in notNull, so the mutation field is declared nullable. Each
     * CompiledArgument pairs an argument definition from MutationType with a variable reference.
     * The variable name strings must match the names the operation supplies its values under.
     */
    private val submitSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpSignupRegistrationSubmit",
            type = NGPSignupFlowState.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    MutationType.fieldsArgument
                ).value(
                    value = CompiledVariable(name = "fields")
                ).build(),
                CompiledArgument.Builder(
                    MutationType.flowKeyArgument
                ).value(
                    value = CompiledVariable(name = "flowKey")
                ).build(),
                CompiledArgument.Builder(
                    MutationType.isTrialOnlyArgument
                ).value(
                    value = CompiledVariable(name = "isTrialOnly")
                ).build()
            )
        ).selections(selections = fragmentSelections).build()
    )

    /**
     * Returns the root list, with the single ngpSignupRegistrationSubmit field.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = submitSelections
}
