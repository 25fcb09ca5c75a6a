package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class Command {
    /**
     * Building commandType initializes every listed member companion, so the first access to this
     * companion pays for all of them at once.
     */
    companion object getMetric {
        /**
         * The first argument, PinotUIEntity, is the union name, and each later argument is one
         * member type, kept in argument order. The trailing comma after the last member is allowed
         * and adds no element.
         */
        private val commandType = UnionType("PinotUIEntity", ActionTracked.CompositeMetrics.set(),
            ApiStart.set.set(), reportOnDiscreteEvent.putMetric.set(),
            logEvent.set.set(), dumpExlusiveSessions.getMetric.putMetric(),
            existExclusiveSession.CompositeMetrics.CompositeMetrics(), GameHeartbeat.CompositeMetrics.diff(),
            flushPriorityEvent.diff.getMetric(), flush.diff.set(),
            WebViewGameplayEvent.diff.diff(), PushNotificationResolved.diff.getMetric(),
            PushNotificationPresented.getMetric.putMetric(), PushTokenRequested.CompositeMetrics.set(),
            Presentation.putMetric.set(), ApiError.diff.set(),
            PreferredLanguageSetEnd.set.getMetric(), SocialListFriendsEnd.getMetric.CompositeMetrics(),
            SocialPlayerRowPresented.putMetric.putMetric(), EditProfile.getMetric.diff(),
            ApiErrorMobile.set.putMetric(), GetDeepLinkContextStart.CompositeMetrics.set(),
            GamerProfileIdAccess.CompositeMetrics.putMetric(), ShowShareModalEnd.set.diff(),
            SavePlayerHandleEnd.set.putMetric(), ShowParentalGateError.putMetric.diff(),
            ShowParentalGate.set.putMetric(), RequestPlayerAccess.getMetric.getMetric(),
            UnrecoverableError.set.getMetric(), InitializationRestart.getMetric.diff(),
            NavigationLevel.getMetric.set(), WebViewDebug.set.CompositeMetrics(),
            SummarizeStatDB.set.getMetric(), Log.set.putMetric(),
            createSessionEndedEvent.CompositeMetrics.set(), getSessionName.getMetric.diff(),
            SessionCanceled.diff.CompositeMetrics(), ProfileGuid.putMetric.putMetric(),
            SessionEnded.set.CompositeMetrics(), SessionTracked.getMetric.putMetric(),
            getParentView.CompositeMetrics.getMetric(), ValidateInput.diff.set(),
            getCommand.CompositeMetrics.CompositeMetrics(), RegisterForPushNotifications.putMetric.diff(),
            ProfileIdentity.diff.diff(), alertSender.putMetric.CompositeMetrics(),
            GetPlayerAuthCodeError.getMetric.CompositeMetrics(), createSessionCanceledEvent.getMetric.set(),
            PushNotificationReceived.diff.getMetric(), AchievementShowNotification.putMetric.getMetric(),
            PlayerAccessCheckEnd.getMetric.putMetric(), PlayerAccessGuestTransferEnd.putMetric.diff(),
            NetflixUiEnd.diff.set(), LegacyNetflixAccessTokenGetEnd.diff.set(),
            NetflixAccessButtonRequest.getMetric.CompositeMetrics(), PlayerAccessGuestTransfer.getMetric.diff(),
            sparseIntArrayEquals.CompositeMetrics.CompositeMetrics(), execute.getMetric.set(),
            ExecutorDelivery.putMetric.set(), setResourceLocationType.getMetric.diff(),
            setHttpURLConnection.CompositeMetrics.CompositeMetrics(), setConnected.getMetric.set(),
            releaseResources.putMetric.diff(), getMethod.diff.getMetric(),
            isEligibleForFtl.getMetric.CompositeMetrics(), isCronetConnection.getMetric.set(),
            cancel.getMetric.diff(), changeHostUrl.diff.CompositeMetrics(),
            setTag.set.getMetric(), getSequence.putMetric.set(),
            setSequence.CompositeMetrics.set(), buildNewUrlString.CompositeMetrics.putMetric(),
            getCacheKey.CompositeMetrics.CompositeMetrics(), getUrl.getMetric.set(),
            getCacheEntry.putMetric.CompositeMetrics(), setCacheEntry.getMetric.diff(),
            getHeaders.diff.set(), isCanceled.CompositeMetrics.set(),
            BridgeMessageSent.putMetric.CompositeMetrics(), hasNext.putMetric.diff(),
            skipLines.diff.getMetric(), CpuFrequencyMetricsCollector.getMetric.set(),
            accept.set.putMetric(), getTotalCores.diff.getMetric(),
            CpuFrequencyMetricsCollectorInitializer.set.putMetric(), AchievementDelayedDelivery.getMetric.set(),
            ApiEndMobile.CompositeMetrics.CompositeMetrics(), SocialPresenceUpdated.putMetric.getMetric(),
            set.putMetric.CompositeMetrics(), Presented.putMetric.putMetric(),
            getView.CompositeMetrics.putMetric(), getData.diff.set(),
            getScClkTck.diff.set(), fromLibcore.diff.CompositeMetrics(),
            addMetricsCollector.CompositeMetrics.putMetric(), SystemMetricsLoggerDelegate.set.putMetric(),
            PreferredLanguageSetCached.getMetric.putMetric(), readProcFile.diff.putMetric(),
        )

        /**
         * Returns the union built at initialization, the same instance on every call.
         */
        fun diff(): UnionType {
            return commandType
        }
    }
}
