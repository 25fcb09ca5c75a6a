/*
 * Describes, as Apollo compiled selections, what a mutation that sets a UPI handle reads back. The
 * upiSetHandle root field takes the handle variable and branches on __typename. On success it
 * reads the handle's full form, while three error types share one selection that reads an alert
 * built from the shared alert fields. Lists initialize in text order, so each must come after the
 * lists it references, and rootSelections hands out the finished tree.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.MutationType
import com.netflix.nfgsdk.internal.graphql.`data`.type.UPISetHandleOutcome
import com.netflix.nfgsdk.internal.graphql.`data`.type.UPIHandle

public object UpiSetHandleMutationSelections {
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
   * Reads __typename with a fragment on AlertDialog, whose fields come from
   * AlertFieldsSelections.__root.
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
   * The validation, moderation and unavailable error fragments all use this list, so changing it
   * changes all three. It reads __typename and the nullable alert.
   */
  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "alert",
          type = AlertDialog.type
        ).selections(__alert)
        .build()
      )

  /**
   * fullHandle is nullable, so a success can still carry no handle text.
   */
  private val __handle: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "fullHandle",
          type = GraphQLString.type
        ).build()
      )

  /**
   * The success branch reads only the nullable handle object.
   */
  private val __onUPISetHandleSuccess: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "handle",
          type = UPIHandle.type
        ).selections(__handle)
        .build()
      )

  /**
   * Three error fragments share one selection list. A __typename that matches none of the four
   * fragments reads only __typename.
   */
  private val __upiSetHandle: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "UPISetHandleSuccess",
          possibleTypes = listOf("UPISetHandleSuccess")
        ).selections(__onUPISetHandleSuccess)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "UPIHandleValidationError",
          possibleTypes = listOf("UPIHandleValidationError")
        ).selections(__onError)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "UPIHandleModerationError",
          possibleTypes = listOf("UPIHandleModerationError")
        ).selections(__onError)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "UPIHandleUnavailableError",
          possibleTypes = listOf("UPIHandleUnavailableError")
        ).selections(__onError)
        .build()
      )

  /**
   * The result is nullable. The argument definition comes from MutationType.handleArgument and
   * takes the value of the handle variable.
   */
  private val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "upiSetHandle",
          type = UPISetHandleOutcome.type
        ).arguments(listOf(
          CompiledArgument.Builder(MutationType.handleArgument).value(CompiledVariable("handle")).build()
        ))
        .selections(__upiSetHandle)
        .build()
      )

  /**
   * Hands out the same list instance on every call.
   */
  public fun rootSelections(): List<CompiledSelection> = __root
}
