/*
 * Builds, once in init, the compiled selection for the ngpAccountUpgrade mutation field. The field
 * returns a nullable NGPSignupFlowState whose body is __typename plus the shared signup-flow
 * fragment, and its single argument is bound to the options variable. upgradeSelections has to be
 * assigned before accountUpgrade embeds it, and selections() returns accountUpgrade.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as SignupFlowStateFragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selection set for the ngpAccountUpgrade field, taking the "options" variable.
object NgpAccountUpgradeMutationSelections {
  private val upgradeSelections: List<CompiledSelection>

  private val accountUpgrade: List<CompiledSelection>

  init {
    // __typename accompanies the inline fragment so the response object's type can be matched
    // against NGPSignupFlowState before the fragment's fields apply.
    upgradeSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSignupFlowState",
        possibleTypes = listOf("NGPSignupFlowState")
      ).selections(
        selections = SignupFlowStateFragment.root()
      ).build()
    )

    // The argument definition is MutationType.optionsArgument3, and its value is looked up by name
    // from the options variable.
    accountUpgrade = listOf(
      CompiledField.Builder(
        name = "ngpAccountUpgrade",
        type = NGPSignupFlowState.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            MutationType.optionsArgument3
          ).value(
            CompiledVariable("options")
          ).build()
        )
      ).selections(
        selections = upgradeSelections
      ).build()
    )
  }

  @JvmStatic
  public fun selections(): List<CompiledSelection> = accountUpgrade
}
