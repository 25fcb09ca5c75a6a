/*
 * Carries an achievement's status by its __typename; of the two nullable branches, unlocked holds
 * an untyped unlockedAt and optional markedReadAt, locked holds isHidden.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AchievementStatus(
    val __typename: kotlin.String,
    val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
    val onNGPAchievement_Locked: OnNGPAchievement_Locked?
) : Fragment.Data {
  data class OnNGPAchievement_Unlocked(
      val unlockedAt: Any,
      val markedReadAt: Any?
  )

  data class OnNGPAchievement_Locked(
      val isHidden: Boolean
  )
}
