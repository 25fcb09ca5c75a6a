/*
 * Describes the response of a mutation that updates one privacy setting and returns either a
 * success or an error outcome. The root field takes its input from a variable, and the outcome's
 * __typename then decides which branch's fields are read.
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
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingOutcome as UpdatePrivacySettingResult

public object UpdatePrivacySettingSelections {
  /**
   * Success branch: the non-null id of the updated setting.
   */
  private val settingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setting",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Error branch: a description that may be null.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * At most one fragment matches a given __typename. For example,
   * NGPPlayerPrivacy_UpdatePrivacySettingError reads only description, and an unlisted type reads
   * neither setting nor description.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingSuccess",
      possibleTypes = listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess")
    ).selections(settingSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingError",
      possibleTypes = listOf("NGPPlayerPrivacy_UpdatePrivacySettingError")
    ).selections(descriptionSelections).build(),
  )

  /**
   * The outcome is non-null, and its single argument binds to the operation variable named input.
   */
  @JvmStatic
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayerPrivacy_updatePrivacySetting",
      type = UpdatePrivacySettingResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.inputArgument).value(
          CompiledVariable("input")
        ).build()
    )).selections(resultSelections).build()
  )
}
