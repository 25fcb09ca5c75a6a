/*
 * Defines a GraphQL query with no variables that fetches the player's achievement list. The Apollo
 * runtime takes the operation text from document() and its fixed identifier from id(). It then
 * parses the reply through adapter() into Data, and rootField() describes the selected fields.
 * Each list entry pairs a __typename with an Achievement built from the three fragments inlined in
 * OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.Achievements
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class AchievementsQuery : Query<AchievementsQuery.Data> {
    /**
     * Fixed operation identifier, which the runtime can send alongside or in place of the document
     * text, so keep it paired with OPERATION_DOCUMENT whenever the query text changes.
     */
    override fun id(): String = "4561eab1-b795-4e82-8767-b99884dd8663"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "Achievements"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // This query has no variables to write.
    }

    /**
     * obj() wraps the generated adapter so it reads and writes a whole JSON object. The JSON value
     * of the data field becomes a Data instance.
     */
    override fun adapter(): Adapter<Data> = Achievements.AchievementsHolderAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryType.type
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.selections.AchievementsQuerySelections.selections())
    .build()

    data class Data(
        val ngpAchievements: List<NgpAchievement>,
    ) : Query.Data

    /**
     * __typename is selected because the achievement fragment spread needs the concrete type to be
     * known when the entry is read.
     */
    data class NgpAchievement(
        val __typename: String,
        val achievement: Achievement,
    )

    companion object {
        /**
         * The minimized GraphQL document of this query.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt lockedSortOrder }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"
    }

    /**
     * With no variables, two instances carry no differing state, so any two objects of exactly
     * this class compare equal. Using javaClass identity rather than "is" keeps a subclass
     * instance from matching.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass === javaClass
    }

    override fun hashCode(): Int {
        // Hashing the class keeps hashCode consistent with equals, since all equal instances share
        // one class.
        return this::class.hashCode()
    }
}
