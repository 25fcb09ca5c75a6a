/*
 * Describes a GraphQL query that asks the server whether a given handle is available. The handle
 * is written as the only variable through the variables adapter, and the reply is read into Data
 * through the response adapter. The result's __typename selects one of two inline fragments: an
 * available result carries a localized description, and an unavailable result carries an alert
 * dialog. The selections in rootField mirror OPERATION_DOCUMENT, so both must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiHandleAvailabilityQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

data class UpiHandleAvailabilityQuery(
  val handle: String
) : Query<UpiHandleAvailabilityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit =
      UpiHandleAvailabilityQueryVariablesAdapter.write(writer, this, customScalarAdapters)

  override fun adapter(): Adapter<Data> = UpiHandleAvailabilityQueryResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  ).selections(
    selections = UpiHandleAvailabilityQuerySelections.selections()
  ).build()

  data class Data(
    val upiHandleAvailability: UpiHandleAvailability?
  ) : Query.Data

  /**
   * A result has a single __typename, so at most one of the two branches matches. If the server
   * returns a type outside both fragments, both fields are null, so callers should check
   * __typename or test both fields.
   */
  data class UpiHandleAvailability(
    val __typename: String,
    val onUPIHandleAvailable: OnUPIHandleAvailable?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  )

  data class OnUPIHandleAvailable(
    val localizedDescription: LocalizedDescription?
  )

  /**
   * localizedStringFields holds the value field from the localizedStringFields fragment, which is
   * the text shown for an available handle.
   */
  data class LocalizedDescription(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class OnUPIHandleUnavailableError(
    val alert: Alert?
  )

  /**
   * alertFields holds the alert's title, message, errorCode, and dismiss and secondary action
   * labels. Each text part is read as a localized string fragment.
   */
  data class Alert(
    val __typename: String,
    val alertFields: AlertFields
  )

  companion object {
    const val OPERATION_ID: String = "63b7d716-228e-4d5e-b01e-4f19d3d046ea"

    /**
     * $handle is declared String!, which matches the non-null Kotlin handle property written as
     * the sole variable.
     */
    val OPERATION_DOCUMENT: String =
        "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    /**
     * This must equal the operation name after "query" in OPERATION_DOCUMENT, including its
     * lowercase first letter.
     */
    const val OPERATION_NAME: String = "upiHandleAvailability"
  }
}
