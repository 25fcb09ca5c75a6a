package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class Command {
    /**
     * Building commandType initializes every listed member companion, so the first access to this
     * companion pays for all of them at once.
     */
    companion object {
        /**
         * The first argument, PinotUIEntity, is the union name, and each later argument is one
         * member type, kept in argument order. The trailing comma after the last member is allowed
         * and adds no element.
         */
        private val commandType = UnionType("PinotUIEntity", ActionTracked.type,
            ApiStart.type, reportOnDiscreteEvent.type,
            AB70657_PinotStandardSpotlightEntityTreatment.type, PinotEpisodicRollingReleaseEntityTreatment.type,
            PinotPostPlayLogoEntityTreatmentType.type, GameHeartbeat.type,
            flushPriorityEvent.type, flush.type,
            WebViewGameplayEvent.type, PushNotificationResolved.type,
            PushNotificationPresented.type, PushTokenRequested.type,
            Presentation.type, ApiError.type,
            PreferredLanguageSetEnd.type, SocialListFriendsEnd.type,
            SocialPlayerRowPresented.type, EditProfile.type,
            ApiErrorMobile.type, GetDeepLinkContextStart.type,
            GamerProfileIdAccess.type, ShowShareModalEnd.type,
            SavePlayerHandleEnd.type, ShowParentalGateError.type,
            ShowParentalGate.type, RequestPlayerAccess.type,
            UnrecoverableError.type, InitializationRestart.type,
            NavigationLevel.type, WebViewDebug.type,
            SummarizeStatDB.type, Log.type,
            AB74427_PinotVerticalClipSingleModuleEntityTreatment.type, MultiTitleBillboardEntityTreatmentType.type,
            SessionCanceled.type, ProfileGuid.type,
            SessionEnded.type, SessionTracked.type,
            CREXPinotConversationalCardEntityTreatment.type, ValidateInput.type,
            IrmaAndroidPreQuerySearchEntityTreatmentType.type, RegisterForPushNotifications.type,
            ProfileIdentity.type, IrmaAppIconBillboardEntityTreatment.type,
            GetPlayerAuthCodeError.type, IrmaAppIconEntityTreatment.type,
            PushNotificationReceived.type, AchievementShowNotification.type,
            PlayerAccessCheckEnd.type, PlayerAccessGuestTransferEnd.type,
            NetflixUiEnd.type, LegacyNetflixAccessTokenGetEnd.type,
            NetflixAccessButtonRequest.type, PlayerAccessGuestTransfer.type,
            IrmaBannerWithTrailerEntityTreatmentType.type, IrmaBoxShotEntityTreatment.type,
            ExecutorDelivery.type, IrmaBoxShotWithRankEntityTreatmentType.type,
            IrmaBoxshotWithReminderEntityTreatmentType.type, CharacterCircleType.type,
            releaseResources.type, IrmaContinueWatchingEntityTreatmentType.type,
            IrmaEpisodicBillboardEntityTreatmentType.type, IrmaHorizontalArtworkWithPlaybackEntityTreatment.type,
            IrmaRankedBoxshotEntityTreatmentType.type, IrmaStandardBillboardEntityTreatment.type,
            IrmaStandardBoxshotEntityTreatmentType.type, IrmaSuggestionEntityTreatmentType.type,
            IrmaTitleCardWithCharacterEntityTreatment.type, IrmaTrailerWithAppIconEntityTreatmentType.type,
            PinotAppIconEntityTreatment.type, PinotAwardsBillboardEntityTreatment.type,
            getCacheEntry.type, PinotBannerWithTrailerEntityTreatment.type,
            PinotBoxshotDestinationEntityTreatmentType.type, ChannelBoxshotEntityTreatment.type,
            BridgeMessageSent.type, PinotStandardChannelEntityTreatment.type,
            StandardEducationBillboardType.type, CpuFrequencyMetricsCollector.type,
            accept.type, PinotStandardEducationEntityTreatment.type,
            CpuFrequencyMetricsCollectorInitializer.type, AchievementDelayedDelivery.type,
            ApiEndMobile.type, SocialPresenceUpdated.type,
            PinotStandardEpisodicEntityTreatment.type, Presented.type,
            TitleCardWithCharacterTypes.type, PinotTrailerWithAppIconEntityTreatment.type,
            PinotVerticalClipCardEntityTreatmentType.type, fromLibcore.type,
            PinotVerticalClipTileEntityTreatmentType.type, SystemMetricsLoggerDelegate.type,
            PreferredLanguageSetCached.type, ShortSynopsisBoxshotType.type,
        )

        /**
         * Returns the union built at initialization, the same instance on every call.
         */
        val type: UnionType get() {
            return commandType
        }
    }
}
