/*
 * Describes a button's label and its required `onPress` action, and root() returns the result. The
 * action is polymorphic: `actionFragments` reads `__typename` and then applies GameActionFields
 * through a fragment on `PinotAction`. That fragment lists every concrete type allowed to match.
 * Adding a new action type therefore means adding its name to `possibleTypes`; otherwise its
 * action fields would not be read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for a Hawkins button: its label and the action run on press. */
object HawkinsButtonSelections {
  /**
   * The fragment lists 33 concrete type names for the `PinotAction` condition. GameActionFields is
   * read only when the response `__typename` is one of them. A name missing here still yields
   * `__typename` but none of the action fields, so the order of names has no effect, only
   * membership.
   */
  private val actionFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotAction",
      possibleTypes = listOf(
        "PinotPrePostPlayExitPlayerAction",
        "PinotEntityPlaybackAction",
        "PinotEntityAddToListAction",
        "PinotApplyDeltaAction",
        "PinotPageRefreshAction",
        "PinotPageUpdateAction",
        "PinotNavigateToMyListTabAction",
        "PinotNavigateToAppStoreAction",
        "PinotNavigateToAppStoreSheetAction",
        "PinotNavigateToNetflixAppAction",
        "PinotNavigateToDisplayPageAction",
        "PinotNavigateToEpisodesPageAction",
        "PinotNavigateToDeepLinkInsideAppAction",
        "PinotNavigateToFriendsAction",
        "PinotStartGameAction",
        "PinotResumeGameAction",
        "PinotGetMobileAppAction",
        "PinotNavigateToAchievementsAction",
        "PinotEntityAddToRemindersAction",
        "PinotScrollToSectionAction",
        "PinotExitPlayerAction",
        "PinotSendToMobileDeviceAction",
        "PinotEntityShareAction",
        "PinotNavigateToGameUpdateAction",
        "PinotNavigateToGamesPageAction",
        "PinotNavigateToCollectionAction",
        "PinotMessagingNavigateToHomepageAction",
        "PinotMessagingNavigateToCollectionAction",
        "PinotMessagingNavigateToCustomUrlAction",
        "AB71816_PinotScrollToEntityAction",
        "AB74220_PinotEntityThumbRatingAction",
        "AB74220_PinotPostPlayWatchCreditsAction",
        "PinotNavigateToVerticalVideoFeedAction"
      )
    ).selections(
      selections = GameActionFields.actions()
    ).build()
  )

  /**
   * `__typename` is read at both the button and the action level. `onPress` is declared notNull,
   * so a response without an action fails to parse instead of producing a button with no action.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "onPress",
      type = PinotAction.type.notNull()
    ).selections(
      selections = actionFragments
    ).build()
  )

  /**
   * Returns the prebuilt list, which HawkinsButtonFragmentSelections also embeds.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
