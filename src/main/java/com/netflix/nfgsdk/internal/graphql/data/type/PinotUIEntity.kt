/*
 * Defines the schema union PinotUIEntity as one UnionType descriptor whose possible types are the
 * object-type descriptors of many entity treatments, plus PinotTextEntity and ApiErrorMobile. The
 * class has no instance members: a private field in its companion holds the union, and the type
 * getter hands it out. Each member is reached through its own companion's type property, so the
 * union holds the same ObjectType instances those companions store. A union carries no fields of
 * its own, so selections on it go through fragments on member types or their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * None of the section treatment types declared alongside, such as PinotTallPanelSectionTreatment
 * or PinotStandardChannelSectionTreatment, appear among the members. The union mixes entity
 * treatments with PinotTextEntity and ApiErrorMobile. A new treatment becomes a possible type of
 * this union only once its type is added to the argument list; implementing
 * PinotBaseEntityTreatment alone does not make it one. For example,
 * PinotStandardCardEntityTreatment, which implements three interfaces, is a member because its
 * type appears in the list, not because of those interfaces.
 */
class PinotUIEntity {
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
        private val commandType = UnionType("PinotUIEntity", PinotTextEntity.type,
            PinotCreatorHomeEntityTreatment.type, PinotAppIconBillboardEntityTreatment.type,
            AB70657_PinotStandardSpotlightEntityTreatment.type, PinotEpisodicRollingReleaseEntityTreatment.type,
            PinotPostPlayLogoEntityTreatmentType.type, PinotDownloadsForYouHeaderEntityTreatment.type,
            PinotBoxShotEntityTreatment.type, PinotBoxshotWithReminderEntityTreatment.type,
            PinotStandardCategoricalChipEntityTreatment.type, PinotCharacterCircleEntityTreatment.type,
            PinotCloudAppIconBillboardEntityTreatment.type, PinotContinueWatchingEntityTreatment.type,
            PinotStandardContinueGameplayEntityTreatment.type, PinotDoubleWideBoxshotEntityTreatment.type,
            PinotEpisodicBillboardEntityTreatment.type, PinotGamesEducationBillboardEntityTreatment.type,
            PinotHorizontalArtworkWithPlaybackEntityTreatment.type, PinotTextCardEntityTreatment.type,
            ApiErrorMobile.type, PinotPlayGameBillboardEntityTreatment.type,
            PinotPausedPlaybackAdEntityTreatment.type, PinotRankedBoxshotEntityTreatment.type,
            PinotRankedAppIconEntityTreatment.type, PinotRankedCardEntityTreatment.type,
            PinotReminderBillboardEntityTreatment.type, PinotPrelaunchBillboardEntityTreatment.type,
            PinotSmallGameUpdateWithAppIconEntityTreatment.type, PinotSpecialLaunchBillboardEntityTreatment.type,
            PinotStandardBillboardEntityTreatment.type, PinotStandardBoxshotEntityTreatment.type,
            PinotShortBoxshotEntityTreatment.type, PinotStandardCardEntityTreatment.type,
            AB74427_PinotVerticalClipSingleModuleEntityTreatment.type, MultiTitleBillboardEntityTreatmentType.type,
            PinotStandardMobileAppIconEntityTreatment.type, PinotStandardCloudAppIconEntityTreatment.type,
            PinotSuggestionEntityTreatment.type, PinotTallPanelEntityTreatment.type,
            CREXPinotConversationalCardEntityTreatment.type, PinotTitleSuggestionEntityTreatment.type,
            IrmaAndroidPreQuerySearchEntityTreatmentType.type, PinotTripleWideBoxshotEntityTreatment.type,
            PinotStandardDestinationEntityTreatment.type, IrmaAppIconBillboardEntityTreatment.type,
            PinotEmphasizedDestinationEntityTreatment.type, IrmaAppIconEntityTreatment.type,
            PinotCommonArtworkEpisodicEntityTreatment.type, PinotMobileAppIconDetailCardEntityTreatment.type,
            PinotPostPlayStandardTileEntityTreatment.type, PinotPostPlayStandardTitleArtEntityTreatment.type,
            PinotPostPlayActionTitleArtEntityTreatment.type, PinotPostPlayCountdownTileEntityTreatment.type,
            PinotPostPlayPreviewTileEntityTreatment.type, PinotPostPlayStandardTeaserEntityTreatment.type,
            IrmaBannerWithTrailerEntityTreatmentType.type, IrmaBoxShotEntityTreatment.type,
            CREX_PinotSuggestionEntityTreatment.type, IrmaBoxShotWithRankEntityTreatmentType.type,
            IrmaBoxshotWithReminderEntityTreatmentType.type, CharacterCircleType.type,
            IrmaAwardsBillboardEntityTreatment.type, IrmaContinueWatchingEntityTreatmentType.type,
            IrmaEpisodicBillboardEntityTreatmentType.type, IrmaHorizontalArtworkWithPlaybackEntityTreatment.type,
            IrmaRankedBoxshotEntityTreatmentType.type, IrmaStandardBillboardEntityTreatment.type,
            IrmaStandardBoxshotEntityTreatmentType.type, IrmaSuggestionEntityTreatmentType.type,
            IrmaTitleCardWithCharacterEntityTreatment.type, IrmaTrailerWithAppIconEntityTreatmentType.type,
            PinotAppIconEntityTreatment.type, PinotAwardsBillboardEntityTreatment.type,
            IrmaTallPanelEntityTreatment.type, PinotBannerWithTrailerEntityTreatment.type,
            PinotBoxshotDestinationEntityTreatmentType.type, ChannelBoxshotEntityTreatment.type,
            PinotSmallBoxshotEntityTreatment.type, PinotStandardChannelEntityTreatment.type,
            StandardEducationBillboardType.type, AB74427_PinotVerticalClipCardEntityTreatment.type,
            AB74427_PinotVerticalClipTileEntityTreatment.type, PinotStandardEducationEntityTreatment.type,
            AB74427_PinotVerticalClipModuleTileEntityTreatment.type, PinotMessagingHeroEntityTreatment.type,
            PinotMessagingTitleRowEntityTreatment.type, PinotMessagingContentBlockEntityTreatment.type,
            PinotStandardEpisodicEntityTreatment.type, PinotCharacterAppIconWithTrailerEntityTreatment.type,
            TitleCardWithCharacterTypes.type, PinotTrailerWithAppIconEntityTreatment.type,
            PinotVerticalClipCardEntityTreatmentType.type, ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment.type,
            PinotVerticalClipTileEntityTreatmentType.type, AB74215_PinotEpisodicThematicEntityTreatment.type,
            PinotEpisodicPodcastEntityTreatment.type, ShortSynopsisBoxshotType.type,
        )

        /**
         * Returns the union built at initialization, the same instance on every call.
         */
        val type: UnionType get() {
            // The members were fixed when the companion initialized. The returned UnionType
            // reflects that argument list, in that order, and nothing here adds or removes members
            // at runtime. Reading PinotStandardBillboardEntityTreatment.type directly and reaching
            // it through this union yield the same ObjectType instance, since both come from that
            // companion's stored val.
            return commandType
        }
    }
}
