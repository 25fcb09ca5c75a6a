/*
 * Holds the result of a GraphQL fragment over several action types. __typename names the concrete
 * type, and each on* property carries that type's fields; all of them are nullable, so consumers
 * test which ones are set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AnyAction(
  val __typename: String,
  val onPinotStartGameAction: OnPinotStartGameAction?,
  val onPinotResumeGameAction: OnPinotResumeGameAction?,
  val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsAction?,
  val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
  val onPinotNavigateToNetflixAppAction: OnPinotNavigateToNetflixAppAction?,
  val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageAction?
) : Fragment.Data {
  data class OnPinotStartGameAction(
    val id: String
  )
  data class OnPinotResumeGameAction(
    val id: String
  )
  data class OnPinotNavigateToAchievementsAction(
    val id: String
  )
  /**
   * The only action with a second field; packageName may be null even when the action itself is
   * present.
   */
  data class OnPinotNavigateToAppStoreAction(
    val id: String,
    val packageName: String?
  )
  data class OnPinotNavigateToNetflixAppAction(
    val id: String
  )
  data class OnPinotNavigateToDisplayPageAction(
    val id: String
  )
}
