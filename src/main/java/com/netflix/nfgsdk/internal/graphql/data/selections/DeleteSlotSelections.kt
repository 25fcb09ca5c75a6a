/*
 * Describes, as Apollo compiled selections, what the ngpProgress_deleteSlot mutation returns: a
 * nullable outcome whose __typename picks one of three inline fragments for a slot conflict, a
 * successful delete or a validation error. Leaf lists are declared before the lists that embed
 * them, because object properties initialize top to bottom. The root list is built once and
 * returned by selections() on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadItemSelections as SnapshotFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean as BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressDeleteSlotOutcome as DeleteSlotPayloadType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpProgressSnapshot as SnapshotType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

public object DeleteSlotSelections {
  /**
   * For a conflict's current snapshot, __typename is read first. When it is NGPProgress_Snapshot,
   * the fields listed by SnapshotFragment.getFields() are added to the selection.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf(
        "NGPProgress_Snapshot"
      )
    ).selections(
      selections = SnapshotFragment.getFields()
    ).build()
  )

  /**
   * In a conflict result currentSnapshot may be absent, but isMultiDevice must always be present.
   */
  private val slotConflictSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = SnapshotType.type
    ).selections(
      selections = snapshotSelections
    ).build(),
    CompiledField.Builder(
      name = "isMultiDevice",
      type = BooleanType.type.notNull()
    ).build()
  )

  /**
   * A successful delete reports two required IDs: the slot's client ID and the last snapshot ID.
   */
  private val deleteSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSnapshotId",
      type = IdType.type.notNull()
    ).build()
  )

  /**
   * A validation error carries only a description, which may be null.
   */
  private val validationErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringType.type
    ).build()
  )

  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf(
        "NGPProgress_SlotConflictError"
      )
    ).selections(
      selections = slotConflictSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_DeleteSlotSuccess",
      possibleTypes = listOf(
        "NGPProgress_DeleteSlotSuccess"
      )
    ).selections(
      selections = deleteSlotSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf(
        "NGPProgress_ValidationError"
      )
    ).selections(
      selections = validationErrorSelections
    ).build()
  )

  /**
   * The argument is an object literal that maps input keys to operation variables with different
   * names: slotClientId takes the variable slotName and currentSnapshotId takes snapShotId, so
   * callers must supply the variables under those two names. The field type has no notNull, so the
   * whole outcome may come back null.
   */
  private val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_deleteSlot",
      type = DeleteSlotPayloadType.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          MutationType.dataArgument
        ).value(
          mapOf<String, Any>("slotClientId" to CompiledVariable("slotName"),
        "currentSnapshotId" to CompiledVariable("snapShotId"))
        ).build()
      )
    ).selections(
      selections = resultSelections
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = mutationSelections
}
