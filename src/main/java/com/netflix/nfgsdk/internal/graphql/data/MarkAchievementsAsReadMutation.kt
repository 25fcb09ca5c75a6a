package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.MarkAsReadSelections as MarkAchievementsAsReadMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput

/**
 * Apollo mutation that marks unlocked achievements as read.
 */
data class MarkAchievementsAsReadMutation(
    /** Achievements to mark as read. */
    val input: List<NGPAchievement_MarkAsReadInput>
) : Mutation<MarkAchievementsAsReadMutation.Data> {

    /**
     * Wrapper around mutation result.
     *
     * @property ngpAchievement_unlockedMarkAsRead Results of the mutation.
     */
    data class Data(
        val ngpAchievement_unlockedMarkAsRead: List<NgpAchievement_unlockedMarkAsRead>
    ) : Mutation.Data

    /**
     * A result item, resolved on `__typename`.
     *
     * @property __typename One of `NGPAchievement_MarkAsReadSuccess`, `NGPAchievement_UnknownAchievementError`,
     * `NGPAchievement_AchievementLockedError`.
     */
    data class NgpAchievement_unlockedMarkAsRead(
        val __typename: String,
        val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievement_MarkAsReadSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_AchievementLockedError: OnNGPAchievement_AchievementLockedError?
    )

    /**
     * Successful acknowledgement.
     *
     * @property achievementName Achievement that was marked as read.
     * @property idempotentKey Idempotency key of the item.
     * @property readAt Time the achievement was marked as read.
     */
    data class OnNGPAchievement_MarkAsReadSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val readAt: Any
    )

    /**
     * Error returned for an unknown achievement.
     *
     * @property achievementName Achievement that was rejected.
     * @property message Optional detail from the server.
     */
    data class OnNGPAchievement_UnknownAchievementError(
        val achievementName: String,
        val message: String?
    )

    /**
     * Error returned for an achievement that is still locked.
     *
     * @property achievementName Achievement that was rejected.
     * @property message Optional detail from the server.
     */
    data class OnNGPAchievement_AchievementLockedError(
        val achievementName: String,
        val message: String?
    )

    companion object {
        /** Full GraphQL document of the operation. */
        fun operationDocument(): String {
            // Each list item is one union member. All three inline fragments select
            // achievementName, so every result, success or error, can be matched back to its
            // input. A __typename outside these three leaves all three on-fields null. The
            // variable type [NGPAchievement_MarkAsReadInput!]! rejects a null list or null items,
            // while an empty list still passes the type check.
            return "mutation markAchievementsAsRead(${'$'}input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: ${'$'}input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"
        }
    }

    /**
     * Apollo sends this fixed id when persisted queries are in use, so it must keep matching the
     * document text returned by operationDocument().
     */
    override fun id() = "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"
    override fun document() = operationDocument()
    /**
     * This must equal the operation name inside the document, including the lowercase first
     * letter.
     */
    override fun name() = "markAchievementsAsRead"

    /**
     * Writes the operation variables via the generated variables adapter.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // input is the only variable and is declared non-null in the document, so a value is
        // always required.
        MarkAchievementsAsReadMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * Generated Apollo adapter for the [Data] wrapper.
     */
    override fun adapter(): Adapter<Data> = MarkAchievementsAsReadMutation_ResponseAdapter.Data.obj()

    /**
     * Generated Apollo compiled field representing the root operation selection.
     */
    override fun rootField(): CompiledField {
        // The root field "data" on the Mutation type must repeat the document's selections,
        // including each union branch, so the response adapter can fill the matching on-field.
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type
        )
            .selections(
                selections = MarkAchievementsAsReadMutationSelections.getRootSelections()
            )
            .build()
    }
}
