/*
 * Describes the response of a query that lists progress slots, each with its client id and the id
 * of its current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.type.NgpProgressSnapshot

public object ProgressSlotsSelections {
  private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Both fields are non-null, so every slot has a snapshot, and only that snapshot's id is read.
   */
  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = NgpProgressSnapshot.type.notNull()
    ).selections(idSelections).build()
  )

  /**
   * This field requests no arguments and no __typename. The list and its items are non-null, so
   * having no slots shows up as an empty list.
   */
  @JvmStatic
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slots",
      type = NGPProgress_Slot.type.notNull().list().notNull()
    ).selections(slotSelections).build()
  )
}
