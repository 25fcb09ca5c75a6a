/*
 * Builds a polymorphic selection for a game action: __typename plus one inline fragment for each
 * concrete action type. Each fragment applies only when the response's type equals its single
 * possible type. Every branch selects a non-null id, and the app store branch also reads an
 * optional package name. The per-branch lists sit above actionSelections because it reads them
 * while the object initializes, and actions() returns that one prebuilt list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object GameActionFields {
    /**
     * The id-only lists for start, resume, achievements, main app and display page are separate
     * instances with identical content, so one branch can change without affecting the others.
     */
    private val startGameSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val resumeGameSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val achievementsSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    /**
     * packageName has no notNull(), so an app store action may arrive without a package name.
     */
    private val appStoreSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "packageName",
            type = GraphQLString.type
        ).build()
    )

    private val mainAppSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val displayPageSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    /**
     * Example: a response whose __typename is PinotResumeGameAction matches only the second
     * fragment and yields __typename and id. A type not named here yields __typename alone.
     */
    private val actionSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotStartGameAction",
            possibleTypes = listOf("PinotStartGameAction")
        ).selections(startGameSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotResumeGameAction",
            possibleTypes = listOf("PinotResumeGameAction")
        ).selections(resumeGameSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToAchievementsAction",
            possibleTypes = listOf("PinotNavigateToAchievementsAction")
        ).selections(achievementsSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToAppStoreAction",
            possibleTypes = listOf("PinotNavigateToAppStoreAction")
        ).selections(appStoreSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToNetflixAppAction",
            possibleTypes = listOf("PinotNavigateToNetflixAppAction")
        ).selections(mainAppSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToDisplayPageAction",
            possibleTypes = listOf("PinotNavigateToDisplayPageAction")
        ).selections(displayPageSelections).build()
    )

    @JvmStatic
    fun actions(): List<CompiledSelection> = actionSelections
}
