/*
 * Describes a GraphQL query with no variables that fetches every progress slot, with the slot's
 * client id and the id of its current snapshot. The reply is parsed by
 * ProgressSlotsResponseAdapter into Data, a list of Slot values. rootField ties the query root
 * type to ProgressSlotsSelections. Since the query has no input, all instances count as the same
 * operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressSlotsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class GetSlotIdsQuery : Query<GetSlotIdsQuery.Data> {
  /**
   * Two objects are equal whenever their runtime classes match, and hashCode uses the class hash,
   * so every instance of this query hashes alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other!!::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "b56dcde7-69ba-4f12-a723-a5fac3606e24"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpProgressGetSlotIds"

  override fun adapter(): Adapter<Data> = ProgressSlotsResponseAdapter.ProgressAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type
  ).selections(ProgressSlotsSelections.selections)
          .build()

  // The query takes no variables.
  override fun serializeVariables(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
  ) {
  }

  data class Data(
          val ngpProgress_slots: List<Slot>
  ) : Query.Data

  data class Slot(
          val slotClientId: String,
          val currentSnapshot: CurrentSnapshot
  ) {
    override fun toString(): String = "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  data class CurrentSnapshot(
          val id: String
  )

  companion object {
    /**
     * The selected fields line up one-to-one with Data, Slot and CurrentSnapshot, and the getter
     * returns a new string on each read.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"
  }
}
