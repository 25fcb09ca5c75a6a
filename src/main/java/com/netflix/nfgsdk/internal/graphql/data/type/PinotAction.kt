/*
 * Describes the GraphQL union PinotAction for Apollo. Its members mix Pinot action object types
 * with others such as ActionFailed and SavePlayerHandleError. The descriptor is built once when
 * the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * The class holds no state and is used only through its companion.
 */
class PinotAction {
  companion object {
    /**
     * Lists all 33 member types. Building this value calls each member's type(), so loading this
     * companion also loads every member's companion. A type left out here can't be matched as a
     * member.
     */
    private val unionType: UnionType = UnionType("PinotAction", SavePlayerHandleError.type,
        PinotEntityPlaybackAction.type, PinotEntityAddToListAction.type, ScrollToEntityActionType.type,
        PinotPageRefreshAction.type, PinotPageUpdateAction.type, PinotNavigateToMyListTabAction.type,
        PinotNavigateToAppStoreAction.type, PinotNavigateToAppStoreSheetAction.type, PostPlayWatchCreditsActionTypes.type,
        PinotNavigateToDisplayPageAction.type, PinotNavigateToEpisodesPageAction.type, PinotNavigateToDeepLinkInsideAppAction.type,
        PinotNavigateToFriendsAction.type, ActionFailed.type, PinotResumeGameAction.type, PinotGetMobileAppAction.type,
        PinotNavigateToAchievementsAction.type, PinotEntityAddToRemindersAction.type, PinotScrollToSectionAction.type,
        PinotExitPlayerAction.type, PinotSendToMobileDeviceAction.type, PinotEntityShareAction.type,
        PinotNavigateToGameUpdateAction.type, PinotApplyDeltaAction.type, PinotNavigateToCollectionAction.type,
        PinotMessagingNavigateToHomepageAction.type, PinotMessagingNavigateToCollectionAction.type, PinotMessagingNavigateToCustomUrlAction.type,
        PinotNavigateToGamesPageAction.type, AB74220_PinotEntityThumbRatingAction.type, PinotNavigateToNetflixAppAction.type, PinotNavigateToVerticalVideoFeedAction.type)

    /**
     * Every caller gets the same shared UnionType. Nothing rebuilds it, so any change to the
     * members means editing the constructor call above.
     */
    val type: UnionType get() = unionType
  }
}
