package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSectionTreatment {
  companion object {
    /**
     * All member types are read once, when this companion is first used, which initializes each
     * member's own companion at that moment. Members keep the order written here. Adding or
     * removing a member changes which object types this union reports as possible, so the list
     * must match the schema's union exactly.
     */
    val type: UnionType = UnionType("PinotSectionTreatment",
        AB70657PinotSpotlightSectionTreatment.type, AudioAndSubtitlesTabSectionTreatmentType.type, PinotCategoricalSectionTreatment.type,
        PinotCharacterSectionTreatment.type, PinotCreatorHomeSectionTreatment.type,
        PinotEmptySectionTreatment.type, PinotKidsFavoritesSectionTreatment.type, PinotMyListSectionTreatment.type,
        PinotProfileSectionTreatment.type, PinotReminderHoverSoonSectionTreatment.type,
        PinotDetailsTabSectionTreatmentType.type, PinotSuggestionsSectionTreatment.type, PinotTallPanelSectionTreatment.type,
        PinotTextButtonWithChevronSectionTreatment.type, PinotTrailersSectionTreatment.type,
        PinotVerticallyOrderedMultiRowSectionTreatment.type, AB74122_PinotChipsSectionTreatmentType.type, PinotContinueWatchingSectionTreatment.type,
        PinotStandardContinueEngagingSectionTreatment.type, PinotMultiColumnWithChevronSectionTreatment.type,
        PinotPostPlayPreviewSectionTreatment.type, AB74220_PinotButtonSectionTreatment.type,
        AB74214PinotEpisodicRollingReleaseSectionTreatmentType.type, PinotMultiHeadlineSectionTreatment.type,
        CREX_PinotOptInSectionTreatment.type, PinotEclipseLargeSectionTreatment.type, PinotEclipseMediumSectionTreatment.type,
        PinotEclipseSmallSectionTreatment.type, PinotEclipseExtraSmallSectionTreatment.type, PinotEclipseMediumGamesSectionTreatment.type,
        PinotSmallSectionTreatment.type, PinotExtraSmallSectionTreatment.type,
        PinotMessagingHeaderSectionTreatment.type, PinotMessagingFooterSectionTreatment.type,
        PinotMessagingDefaultButtonSectionTreatment.type, PinotMessagingCollectionButtonSectionTreatment.type,
        PinotMessagingCustomUrlButtonSectionTreatment.type, PinotMessagingHeroSectionTreatment.type,
        PinotMessagingTitleRowSectionTreatment.type, PinotMessagingContentBlockSectionTreatment.type,
        PinotMessagingSubjectLineSectionTreatment.type, ab67034_PinotVerticalClipGridSectionTreatment.type, VerticalClipGridWithModuleSectionTypes.type,
        IrmaCreatorHomeSectionTreatment.type, PinotAccessibilityEmptySectionTreatment.type,
        PinotBannerSectionTreatmentType.type,
        AB74427_PinotVerticalClipSingleModuleSectionTreatment.type, PinotStandardChannelSectionTreatment.type,
        PinotBillboardSectionTreatment.type, AB74215_PinotEpisodicThematicSectionTreatment.type, PinotEpisodicPodcastSectionTreatment.type,
        AB71816_PinotStandardTabSectionTreatment.type, StandardSectionType.type,
        ab67034_PinotVerticalClipFanSectionTreatment.type,
        AB71816_PinotEntityNavigationSectionTreatment.type, PinotVerticalClipTallSectionTreatmentType.type)

    /**
     * Returns the instance built above, so callers share one object.
     */
  }
}
