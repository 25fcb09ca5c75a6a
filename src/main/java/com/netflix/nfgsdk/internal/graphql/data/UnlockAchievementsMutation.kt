/*
 * Defines the batch achievement-unlock GraphQL mutation for the Apollo client. The instance holds
 * a list of unlock inputs and serializes it as the single $input variable. The reply is parsed
 * into Data, a list with one union entry per result. Each entry is either a success or one of two
 * error kinds naming the achievement. Equality and hashing rest on the input list alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

public class UnlockAchievementsMutation(
  public val input: List<NGPAchievement_UnlockInput>,
) : Mutation<UnlockAchievementsMutation.Data> {
  override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "unlockAchievements"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UnlockAchievementsVariablesSerializer.serialize(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = UnlockAchievementsDataAdapter.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(UnlockSelections.set()).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // List equality is ordered and element by element, so the same inputs in a different order
    // make unequal mutations.
    return other is UnlockAchievementsMutation && input == other.input
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "UnlockAchievementsMutation(input=$input)"

  public companion object {
    /**
     * The type [NGPAchievement_UnlockInput!]! makes both the list and its items non-null, matching
     * the Kotlin type of input.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation unlockAchievements(${'$'}input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: ${'$'}input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"
  }

  public data class Data(
    public val ngpAchievement_unlock: List<NgpAchievement_unlock>,
  ) : Mutation.Data

  /** An answer item, as the batch unlock request names it. */
  public typealias Unlock = NgpAchievement_unlock

  /**
   * __typename names the branch of each entry; the two error branches share one shape and differ
   * only by type name.
   */
  public data class NgpAchievement_unlock(
    public val __typename: String,
    public val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
    public val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
    public val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?,
  )

  public data class OnNGPAchievement_UnlockSuccess(
    public val achievementName: String,
    public val idempotentKey: String,
    public val unlockedAt: Any,
  )

  public data class OnNGPAchievement_UnknownAchievementError(
    public val achievementName: String,
    public val message: String?,
  )

  public data class OnNGPAchievement_ArchivedAchievementError(
    public val achievementName: String,
    public val message: String?,
  )
}
