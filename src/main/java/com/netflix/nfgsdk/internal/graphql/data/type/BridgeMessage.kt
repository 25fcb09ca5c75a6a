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
    private val type: UnionType = UnionType("PinotSectionTreatment",
        startSession.CompositeMetrics.getMetric(), dumpSession.getMetric.diff(), PushCredentialsRequested.getMetric.set(),
        PushNotificationAcknowledged.putMetric.CompositeMetrics(), ApiEnd.putMetric.set(),
        GetPlayerAuthCode.CompositeMetrics.putMetric(), SocialNotificationSelected.diff.set(), AuthCheckFailed.type(),
        RequestPlayerAccessEnd.putMetric.CompositeMetrics(), ShowShareModalStart.CompositeMetrics.putMetric(),
        getSessionId.set.putMetric(), ValidateInputRejected.getMetric.getMetric(), Action.diff.getMetric(),
        ActionWithStructuredTracked.diff.CompositeMetrics(), Initialization.CompositeMetrics.CompositeMetrics(),
        RunTest.putMetric.putMetric(), addContext.getMetric.set(), AchievementErrorBase.getMetric.set(),
        RegisterForPushNotificationsEnded.putMetric.getMetric(), AchievementSelected.getMetric.set(),
        NetflixUi.CompositeMetrics.putMetric(), SystemMetrics.getMetric.getMetric(),
        addMarker.CompositeMetrics.set(), AppStateChanged.putMetric.CompositeMetrics(),
        ExecutorDelivery1.putMetric.getMetric(), GameplayEvent.diff.set(), CrossPlatformSharedMetadata.putMetric.set(),
        GetPlayerAuthCodeEnd.diff.getMetric(), GameplayStart.getMetric.set(), ErrorOccurred.diff.diff(),
        BridgeMessageReceived.type(), SocialActionSelected.CompositeMetrics.putMetric(),
        SummarizeCloudSaveDB.diff.CompositeMetrics(), AchievementError.diff.CompositeMetrics(),
        SummarizeSocialDB.set.set(), SocialRemoveFriendStart.diff.CompositeMetrics(),
        SocialRemoveFriendEnd.putMetric.set(), AchievementNotificationShown.set.set(),
        ApiStartMobile.CompositeMetrics.putMetric(), SocialPresentActionSheetStart.set.getMetric(),
        AchievementEventStart.getMetric.set(), rewind.putMetric.CompositeMetrics(), next.getMetric.set(),
        skipSpaces.putMetric.CompositeMetrics(), diff.getMetric.putMetric(),
        getProcessorCountFromProc.CompositeMetrics.getMetric(),
        CpuFrequencyMetricsCollectorInitializer1.CompositeMetrics.putMetric(), Session.CompositeMetrics.getMetric(),
        build.diff.set(), SystemMetricsCollector.putMetric.diff(), ShouldEnablePlayerAttribution.diff.diff(),
        CompositeMetricsCollectorBuilder.set.set(), hashCode.getMetric.getMetric(),
        com.netflix.nfgsdk.internal.graphql.data.type.putMetric.set.set(),
        CompositeMetricsCollector.getMetric.getMetric(), getLatestDiff.putMetric.getMetric())

    /**
     * Returns the instance built above, so callers share one object.
     */
    fun type(): UnionType = type
  }
}
