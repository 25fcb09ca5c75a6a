/*
 * Builds fixed Apollo selection trees that describe which fields of an achievement a response
 * carries. Only `selections` is public, and it nests the two private lists under the `definition`
 * and `status` fields. Each nested list reads `__typename` first, so the concrete type can be
 * checked against the inline fragment's possible types before that fragment's fields are read.
 * Object properties initialise top to bottom, so the private lists must stay above `selections`,
 * which reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDefinitionType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for an achievement's name, definition and status. */
object AchievementDefinitionSelections {
    /**
     * Fields from `AchievementFields.fields()` apply only when `__typename` is
     * NGPAchievement_Definition; any other name leaves only `__typename` read.
     */
    private val definitionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Definition",
            possibleTypes = listOf("NGPAchievement_Definition")
        )
        .selections(AchievementFields.fields())
        .build()
    )

    /**
     * The type condition names the status type, but matching uses the possible types, so a
     * `__typename` of NGPAchievement_Unlocked or NGPAchievement_Locked pulls in the status fields.
     */
    private val statusSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Status",
            possibleTypes = listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")
        )
        .selections(AchievementStatusFields.selections())
        .build()
    )

    /**
     * `name` and `status` are typed non-null, while `definition` is nullable.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "definition",
            type = AchievementDefinitionType.type
        )
        .selections(definitionSelections)
        .build(),
        CompiledField.Builder(
            name = "status",
            type = NGPAchievementStatus.type.notNull()
        )
        .selections(statusSelections)
        .build()
    )
}
