/*
 * Describes the response of the mutation field ngpNonRegisteredGuestToRegisteredGuest. The field
 * takes two operation variables and returns a signup flow state whose fields come from a shared
 * fragment.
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
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

public object NonRegisteredGuestSelections {
  /**
   * The fragment's fields apply only when __typename is NGPSignupFlowState, its single possible
   * type.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateFragmentSelections.root()).build(),
  )

  /**
   * The two arguments bind to operation variables named fields and flowKey, and these names must
   * match the operation's declarations. The result type is nullable, so a null outcome carries no
   * flow state.
   */
  @JvmStatic
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpNonRegisteredGuestToRegisteredGuest",
      type = NGPSignupFlowState.type
    ).arguments(listOf(
      CompiledArgument.Builder(MutationType.fieldsArgument3).value(
          CompiledVariable("fields")
        ).build(),
      CompiledArgument.Builder(MutationType.flowKeyArgument3).value(
          CompiledVariable("flowKey")
        ).build()
    )).selections(fragmentSelections).build()
  )
}
