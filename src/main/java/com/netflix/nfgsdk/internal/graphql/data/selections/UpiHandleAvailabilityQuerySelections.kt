/*
 * Describes, as Apollo compiled selections, which fields a UPI handle availability query reads.
 * The root field takes the handle variable and branches on __typename: the available case reads a
 * localized description, and the unavailable error reads an alert. Both leaf parts reuse shared
 * fragment selections. Object properties initialize in text order, so each list must be declared
 * below the lists it uses, or it would still be null when read.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections.AlertFieldsSelections
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections.LocalizedStringFieldsSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.AlertDialog
import com.netflix.nfgsdk.internal.graphql.`data`.type.LocalizedStringTypes as LocalizedString
import com.netflix.nfgsdk.internal.graphql.`data`.type.QueryType
import com.netflix.nfgsdk.internal.graphql.`data`.type.UPIHandleAvailabilityOutcome

public object UpiHandleAvailabilityQuerySelections {
  /**
   * __typename is read beside the fragment so the parser can check that the object is a
   * LocalizedString before applying the shared fields.
   */
  private val __localizedString: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "LocalizedString",
          possibleTypes = listOf("LocalizedString")
        ).selections(LocalizedStringFieldsSelections.__root)
        .build()
      )

  /**
   * Same shape as __localizedString, but for the alert dialog and its shared alert fields.
   */
  private val __alert: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "AlertDialog",
          possibleTypes = listOf("AlertDialog")
        ).selections(AlertFieldsSelections.__root)
        .build()
      )

  /**
   * This error branch reads only the nullable alert.
   */
  private val __onUPIHandleUnavailableError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "alert",
          type = AlertDialog.type
        ).selections(__alert)
        .build()
      )

  /**
   * The available branch reads just the nullable localized description.
   */
  private val __onUPIHandleAvailable: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "localizedDescription",
          type = LocalizedString.type
        ).selections(__localizedString)
        .build()
      )

  /**
   * A __typename that matches neither fragment leaves only __typename read.
   */
  private val __upiHandleAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "UPIHandleAvailable",
          possibleTypes = listOf("UPIHandleAvailable")
        ).selections(__onUPIHandleAvailable)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "UPIHandleUnavailableError",
          possibleTypes = listOf("UPIHandleUnavailableError")
        ).selections(__onUPIHandleUnavailableError)
        .build()
      )

  /**
   * The result type is nullable. The argument from QueryType.createMetrics() is bound to the
   * handle variable, so the operation must define a variable with that name.
   */
  private val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "upiHandleAvailability",
          type = UPIHandleAvailabilityOutcome.type
        ).arguments(listOf(
          CompiledArgument.Builder(QueryType.createMetrics()).value(CompiledVariable("handle")).build()
        ))
        .selections(__upiHandleAvailability)
        .build()
      )

  /**
   * Returns the list built once when the object is initialized, so every call gets the same
   * instance.
   */
  public fun selections(): List<CompiledSelection> = __root
}
