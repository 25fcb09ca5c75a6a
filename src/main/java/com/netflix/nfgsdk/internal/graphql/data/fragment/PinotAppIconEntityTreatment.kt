/*
 * Holds the data of one fragment as nested immutable classes: an optional UnifiedEntity carrying
 * __typename plus optional game and sub-game parts, an optional OnPress action, and optional
 * ContextualArtwork holding an Icon image.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsPageType

data class PinotAppIconEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val onPress: OnPress?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  data class UnifiedEntity(
    val __typename: String,
    val onGame: OnGame?,
    val subGameInfo: SubGameInfo?
  ) {
    companion object {
      const val VERSION = 8
    }
  }

  data class OnGame(
    val gameId: Int,
    val detailsPageType: GameDetailsPageType,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<Tag?>?
  ) {
    companion object {
      const val VERSION = 8
    }
  }

  /**
   * Every field may be null, and OnGame.tags may itself be null or hold null entries.
   */
  data class Tag(
    val id: Int?,
    val displayName: String?,
    val isDisplayable: Boolean?
  )

  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction
  )

  data class ContextualArtwork(
    val icon: Icon?
  )

  data class Icon(
    val __typename: String,
    val basicImage: BasicImage
  )
}
