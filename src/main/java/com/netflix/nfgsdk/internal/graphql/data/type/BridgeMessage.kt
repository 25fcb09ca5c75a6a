package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class BridgeMessage {
  companion object {
    /**
     * All member types are read once, when this companion is first used, which initializes each
     * member's own companion at that moment. Members keep the order written here. Adding or
     * removing a member changes which object types this union reports as possible, so the list
     * must match the schema's union exactly.
     */
    val type: UnionType = UnionType("PinotSectionTreatment",
        AB70657PinotSpotlightSectionTreatment.type, AudioAndSubtitlesTabSectionTreatmentType.type, PushCredentialsRequested.type,
        PushNotificationAcknowledged.type, ApiEnd.type,
        GetPlayerAuthCode.type, SocialNotificationSelected.type, AuthCheckFailed.type,
        RequestPlayerAccessEnd.type, ShowShareModalStart.type,
        PinotDetailsTabSectionTreatmentType.type, ValidateInputRejected.type, Action.type,
        ActionWithStructuredTracked.type, Initialization.type,
        RunTest.type, AB74122_PinotChipsSectionTreatmentType.type, AchievementErrorBase.type,
        RegisterForPushNotificationsEnded.type, AchievementSelected.type,
        NetflixUi.type, SystemMetrics.type,
        AB74214PinotEpisodicRollingReleaseSectionTreatmentType.type, AppStateChanged.type,
        ExecutorDelivery1.type, GameplayEvent.type, CrossPlatformSharedMetadata.type,
        GetPlayerAuthCodeEnd.type, GameplayStart.type, ErrorOccurred.type,
        BridgeMessageReceived.type, SocialActionSelected.type,
        SummarizeCloudSaveDB.type, AchievementError.type,
        SummarizeSocialDB.type, SocialRemoveFriendStart.type,
        SocialRemoveFriendEnd.type, AchievementNotificationShown.type,
        ApiStartMobile.type, SocialPresentActionSheetStart.type,
        AchievementEventStart.type, rewind.type, VerticalClipGridWithModuleSectionTypes.type,
        IrmaCreatorHomeSectionTreatment.type, PinotAccessibilityEmptySectionTreatment.type,
        PinotBannerSectionTreatmentType.type,
        CpuFrequencyMetricsCollectorInitializer1.type, Session.type,
        PinotBillboardSectionTreatment.type, SystemMetricsCollector.type, ShouldEnablePlayerAttribution.type,
        CompositeMetricsCollectorBuilder.type, StandardSectionType.type,
        ab67034_PinotVerticalClipFanSectionTreatment.type,
        CompositeMetricsCollector.type, PinotVerticalClipTallSectionTreatmentType.type)

    /**
     * Returns the instance built above, so callers share one object.
     */
  }
}
