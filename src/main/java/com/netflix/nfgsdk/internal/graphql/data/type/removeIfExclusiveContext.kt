package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class removeIfExclusiveContext {
  companion object {
    /**
     * Lists all 33 member types. Building this value calls each member's type(), so loading this
     * companion also loads every member's companion. A type left out here can't be matched as a
     * member.
     */
    private val unionType: UnionType = UnionType("PinotAction", SavePlayerHandleError.type,
        PreferredLanguageResetCached.type, GameplayStop.type, ScrollToEntityActionType.type,
        FetchPlayerAutoGenHandlesError.type, GuestModeSetupEnd.type, ExternalControllerConnected.type,
        CloudSaveEventStart.type, CloudSaveEventEnd.type, PostPlayWatchCreditsActionTypes.type,
        ExperimentationPlayerConfigGet.type, CreateDeepLinkEnd.type, ExperimentationPlayerConfigGetEnd.type,
        CurrentProfileGetError.type, ActionFailed.type, ShowParentalGateEnd.type, SocialListBlocksEnd.type,
        AuthCheckSucceeded.type, GetPlayerIdentitiesRequest.type, SignInSucceeded.type,
        SocialGetPresenceEnd.type, AlertClosed.type, PreferredLanguageSet.type,
        ExperimentationPlayerConfigGetError.type, PinotApplyDeltaAction.type, CreateDeepLinkStart.type,
        AchievementReadReceipt.type, AchievementEventEnd.type, AchievementNotificationSelected.type,
        PinotNavigateToGamesPageAction.type, CpuFrequencyMetrics.type, PinotNavigateToNetflixAppAction.type, PinotNavigateToVerticalVideoFeedAction.type)

    val type: UnionType get() = unionType
  }
}
