/*
 * Builds the selection set for an achievement status that can be one of two concrete types. The
 * __typename field is selected first so that the response's actual type can be matched against the
 * two inline fragments. An unlocked status adds its non-null unlock time and an optional read
 * time, and a locked status adds its non-null hidden flag. The nested lists are declared above the
 * list that embeds them because object properties initialize from top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object AchievementStatusFields {
    private val unlockedFields = listOf(
        CompiledField.Builder(
            name = "unlockedAt",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "markedReadAt",
            type = DateTime.type
        ).build()
    )

    private val lockedFields = listOf(
        CompiledField.Builder(
            name = "isHidden",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * If __typename matches neither condition, only __typename itself is selected.
     */
    private val achievementStatusSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Unlocked",
            possibleTypes = listOf("NGPAchievement_Unlocked")
        ).selections(unlockedFields).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Locked",
            possibleTypes = listOf("NGPAchievement_Locked")
        ).selections(lockedFields).build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> = achievementStatusSelections
}
