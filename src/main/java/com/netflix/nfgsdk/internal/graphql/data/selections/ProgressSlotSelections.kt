/*
 * Describes, as a nested Apollo compiled selection tree, what the progress slot query reads:
 * either the slot's client id and current snapshot, or a validation error's description. Lists are
 * built leaf-first, and object properties initialise in declaration order, so each list must
 * follow any list it embeds. The snapshot's own fields come from the imported
 * ProgressSnapshotSelections via getFields(), so a change there also changes this query's shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadItemSelections as ProgressSnapshotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_FetchSlotOutcome as ProgressSlotResult
import com.netflix.nfgsdk.internal.graphql.data.type.NgpProgressSnapshot as ProgressSnapshot
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

/**
 * Compiled selections for the `ngpProgress_slot` query field.
 *
 * The result is resolved through the `NGPProgress_Slot` and
 * `NGPProgress_ValidationError` inline fragments.
 */
object ProgressSlotSelections {

  // ── NGPProgress_Snapshot inline fragment ──────────────────────────────────

  private val __snapshotFragments = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
      .selections(ProgressSnapshotSelections.getFields())
      .build(),
  )

  /**
   * Both fields are non-null, so a slot result is expected to carry a client id and a current
   * snapshot. The snapshot is then narrowed again by its own __typename check.
   */
  private val __slotFields = listOf(
    CompiledField.Builder("slotClientId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("currentSnapshot", ProgressSnapshot.type.notNull())
      .selections(__snapshotFragments)
      .build(),
  )

  /**
   * description is nullable, so a validation error may arrive without any text.
   */
  private val __validationErrorFields = listOf(
    CompiledField.Builder("description", GraphQLString.type).build(),
  )

  /**
   * The two fragments are alternatives chosen by __typename. A slot response fills only
   * __slotFields, a validation error fills only description, and any other type yields just
   * __typename.
   */
  private val __slotFragments = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_Slot", listOf("NGPProgress_Slot"))
      .selections(__slotFields)
      .build(),
    CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError"))
      .selections(__validationErrorFields)
      .build(),
  )

  /**
   * slotName is bound at execution time through CompiledVariable. The root field type is nullable,
   * unlike the nested currentSnapshot.
   */
  private val __root = listOf(
    CompiledField.Builder("ngpProgress_slot", ProgressSlotResult.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.set())
            .value(CompiledVariable("slotName"))
            .build(),
        ),
      )
      .selections(__slotFragments)
      .build(),
  )

  /** Top-level selections for the `ngpProgress_slot` query field. */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = __root
}
