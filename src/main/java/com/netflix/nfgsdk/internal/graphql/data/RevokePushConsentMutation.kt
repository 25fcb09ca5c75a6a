/*
 * Describes the NgpRevokePushConsent GraphQL mutation, which sends one push device token and reads
 * back a list of per-item success flags. The token is the only variable: serializeVariables hands
 * this instance to PushDeviceTokenWriter to write it, while osType is fixed to ANDROID inside the
 * operation text. RevokePushConsentAdapter parses the response into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PushDeviceTokenWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.RevokePushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class RevokePushConsentMutation(
  val pushDeviceToken: String
) : Mutation<RevokePushConsentMutation.Data> {
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpRevokePushConsent"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PushDeviceTokenWriter.writePushDeviceToken(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = RevokePushConsentResponseAdapter.RevokePushConsentAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(
    RevokePushConsentSelections.revokePushConsent()
  ).build()

  /**
   * Replaces the data-class toString so the printed name carries the Ngp prefix used by name()
   * rather than the class name.
   */
  override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  data class Data(
    val revokePushConsent: RevokePushConsent
  ) : Mutation.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list and null
   * items, and success itself may also be null.
   */
  data class RevokePushConsent(
    val infos: List<Info?>?
  )

  data class Info(
    val success: Boolean?
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpRevokePushConsent(\$pushDeviceToken: String!) { revokePushConsent(revoke: { token: \$pushDeviceToken osType: ANDROID } ) { infos { success } } }"
  }
}
