package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as NGPSignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

object SignupFlowSelections {
    /**
     * __typename plus a fragment on NGPSignupFlowState. Its fields come from
     * NGPSignupFlowStateSelections.root(), which is read once when this object initializes.
     */
    private val FLOW_STATE_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSignupFlowState",
            possibleTypes = listOf("NGPSignupFlowState")
        ).selections(NGPSignupFlowStateSelections.root()).build()
    )

    private val QUERY_FIELDS: List<CompiledSelection> = run {
        // Despite the name, this field's type is nullable. Only flowKey comes from a variable;
        // isTrialOnly is fixed to true, so every operation built from these selections sends true.
        val signupFieldsNotNull = CompiledField.Builder(
            name = "ngpSignupReturningAccountContinue",
            type = NGPSignupFlowState.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(MutationType.flowKeyArgument5)
                    .value(CompiledVariable("flowKey")).build(),
                CompiledArgument.Builder(MutationType.isTrialOnlyArgument2)
                    .value(true).build()
            )
        ).selections(FLOW_STATE_FIELDS).build()

        listOf(signupFieldsNotNull)
    }

    @JvmStatic
    fun getSelections(): List<CompiledSelection> {
        // Returns the same list instance on every call.
        return QUERY_FIELDS
    }
}
