/*
 * Describes a GraphQL query that reads one saved progress slot by its name, bundling the query
 * text, its single variable and the typed result for the Apollo runtime. slotName is written as
 * $slotName through ProgressReadSlotVariables, and the reply is decoded by
 * NgpProgressSlotResponseAdapter into Data. Data's nullable ngpProgress_slot keeps the returned
 * __typename with either an OnSlot, which carries the slot id and a CurrentSnapshot wrapping the
 * snapshot fragment, or an OnValidationError. Every class compares and hashes by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressReadSlotVariables
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as SnapshotFragment
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class ProgressReadSlotQuery(
  public val slotName: String,
) : Query<ProgressReadSlotQuery.Data> {
  /**
   * Fixed operation identifier that Apollo can send instead of the full document for persisted
   * queries.
   */
  public override fun id(): String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "NgpProgressReadSlot"

  /**
   * Writes the slotName variable by handing this query and the scalar adapters to
   * ProgressReadSlotVariables.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ProgressReadSlotVariables.write(writer, this, customScalarAdapters)

  public override fun adapter(): Adapter<Data> = NgpProgressSlotResponseAdapter.DataAdapter.obj()

  /**
   * The response root is a field named data of the query root type; ProgressSlotSelections
   * supplies the nested field tree that Apollo walks when processing the response, as for its
   * normalized cache.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      "data", QueryType.type
    ).selections(ProgressSlotSelections.selections).build()

  /**
   * Equality and hashCode use slotName only, so two queries for the same slot name act as the same
   * key.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressReadSlotQuery) return false
    return slotName == other.slotName
  }

  public override fun hashCode(): Int = slotName.hashCode()

  public override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  public class Data(
    public val ngpProgress_slot: Slot?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return ngpProgress_slot == other.ngpProgress_slot
    }

    public override fun hashCode(): Int = ngpProgress_slot?.hashCode() ?: 0

    public override fun toString(): String = "Data(ngpProgress_slot=$ngpProgress_slot)"
  }

  /**
   * Result of the slot lookup: either the slot or a validation error.
   */
  public class Slot(
    public val __typename: String,
    public val onSlot: OnSlot?,
    public val onValidationError: OnValidationError?,
  ) {
    /**
     * __typename tells which branch the server returned; onSlot and onValidationError mirror the
     * two ... on branches of the document.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Slot) return false
      if (__typename != other.__typename) return false
      if (onSlot != other.onSlot) return false
      if (onValidationError != other.onValidationError) return false
      return true
    }

    /**
     * Null branches add 0, so a slot reply with typename hash t, slot hash s and no error gives
     * (31*t + s)*31.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onSlot?.hashCode() ?: 0)
      result = 31 * result + (onValidationError?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onSlot, onNGPProgress_ValidationError=$onValidationError)"
  }

  /**
   * A stored progress slot and its current snapshot.
   */
  public class OnSlot(
    /**
     * The identifier for this slot
     */
    public val slotClientId: String,
    /**
     * The current snapshot associated with this slot.
     */
    public val currentSnapshot: CurrentSnapshot,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSlot) return false
      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    /**
     * Both fields are non-null, so no null fallback is needed and the result is 31 *
     * hash(slotClientId) + hash(currentSnapshot).
     */
    public override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    public override fun toString(): String =
        "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  /**
   * The current snapshot associated with this slot.
   */
  public class CurrentSnapshot(
    public val __typename: String,
    public val snapshot: SnapshotFragment,
  ) {
    /**
     * The fragment data is held whole in snapshot, so fragment fields are read as
     * currentSnapshot.snapshot.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false
      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    public override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  /**
   * description is nullable, so a validation error may arrive with no text, and hashCode then
   * gives 0.
   */
  public class OnValidationError(
    public val description: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnValidationError) return false
      return description == other.description
    }

    public override fun hashCode(): Int = description?.hashCode() ?: 0

    public override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  public companion object {
    /**
     * The fragment definition is appended after the operation because the ...snapshot spread needs
     * it in the same document; it asks for id, createTimestamp and directDownload.base64Data.
     * $slotName is declared ID! and passed as the slotClientId argument.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }
}
