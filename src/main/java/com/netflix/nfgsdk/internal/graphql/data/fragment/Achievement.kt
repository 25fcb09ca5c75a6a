/*
 * Holds an achievement's name with an optional definition and a status, each wrapping its own
 * fragment alongside the __typename reported for it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class Achievement(
    val name: kotlin.String,
    val definition: Definition?,
    val status: Status
) : Fragment.Data {
  data class Definition(
      val __typename: kotlin.String,
      val achievementDefinition: AchievementDefinition
  )

  data class Status(
      val __typename: kotlin.String,
      val achievementStatus: AchievementStatus
  )
}
