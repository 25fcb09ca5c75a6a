/*
 * Describes the achievements query response as an Apollo compiled selection tree: one root field
 * holding a list of achievement objects, each with its __typename and the achievement definition
 * fields. The tree is built once, when the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementDefinitionSelections as AchievementSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementType as Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the ngpAchievements query field. */
object AchievementsQuerySelections {
    /**
     * Every element selects __typename. The fragment adds the fields from
     * AchievementSelections.selections only when that typename is NGPAchievement, the only entry
     * in possibleTypes.
     */
    private val achievementFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.Companion.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement",
            possibleTypes = listOf("NGPAchievement")
        ).selections(selections = AchievementSelections.selections).build()
    )

    /**
     * The type reads as [NGPAchievement!]!, so neither the list nor any element in it is declared
     * nullable.
     */
    private val achievementsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpAchievements",
            type = Achievement.Companion.type.notNull().list().notNull()
        ).selections(selections = achievementFragmentSelections).build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> = achievementsFields
}
