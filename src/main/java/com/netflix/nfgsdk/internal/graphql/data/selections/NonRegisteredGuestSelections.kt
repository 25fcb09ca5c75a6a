package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowResult

/**
 * Private lists must stay above the public one: object properties initialize top to bottom, so a
 * list declared later would still be null when this one reads it.
 */
public object NonRegisteredGuestSelections {
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateFragmentSelections.selections).build(),
  )

  /**
   * "fields" and "flowKey" must match the operation's variable names. The result may be null, and
   * only an NGPSignupFlowState gets the fragment's fields.
   */
  @JvmStatic
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpNonRegisteredGuestToRegisteredGuest",
      type = SignupFlowResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.nonRegisteredGuestFieldsArgument).value(
          CompiledVariable("fields")
        ).build(),
      CompiledArgument.Builder(Mutation.nonRegisteredGuestFlowKeyArgument).value(
          CompiledVariable("flowKey")
        ).build()
    )).selections(fragmentSelections).build()
  )
}
