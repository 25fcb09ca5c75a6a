/*
 * Builds the selection set for an entity that holds buttons: its display string, an impression
 * token nested under its logging data, and a list of buttons. Each button is read polymorphically.
 * __typename is always fetched, and the shared button selections apply only when that type name is
 * one of the listed concrete button types. The private values are declared before the values that
 * use them, because object properties initialize from top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityLoggingData
import com.netflix.nfgsdk.internal.graphql.data.type.PinotButton

object PinotButtonFragment {
  /**
   * It is fetched beside the fragment so the parser can match each button's concrete type against
   * possibleTypes.
   */
  private val typenameField: CompiledSelection = CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()

  private val impressionToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "impressionToken",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A button whose __typename is not in this list gets only __typename, not the fragment's fields.
   */
  private val builderButtonFragment: CompiledFragment.Builder =
    CompiledFragment.Builder(
      typeCondition = "PinotButton",
      possibleTypes = listOf("PinotPlaybackButton",
        "PinotAddToListButton",
        "PinotPrePostPlayDefaultButton",
        "PinotPrePostPlayCountdownButton",
        "PinotPrePostPlayCountdownWithProgressBarButton",
        "PinotTextWithChevronButton",
        "PinotHawkinsButton",
        "PinotCountdownHawkinsButton",
        "ab67034_PinotArtworkButton",
        "PinotMessagingHawkinsButton",
        "AB74220_PinotHawkinsIconButton")
    )
  private val buttonFragmentSelections: List<CompiledSelection> = listOf(
    typenameField,
    builderButtonFragment.selections(HawkinsButtonFragmentSelections.root()).build()
  )
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "loggingData",
      type = PinotEntityLoggingData.type
    )
    .selections(
      selections = impressionToken
    ).build(),
    CompiledField.Builder(
      name = "buttons",
      type = PinotButton.type.list()
    )
    .selections(
      selections = buttonFragmentSelections
    ).build()
  )
}
