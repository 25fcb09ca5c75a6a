/*
 * Supplies the Apollo selection tree for an `entity` field whose value can be any of many concrete
 * types sharing the PinotUIEntity interface. `selections` wraps the private
 * `entityTypeSelections`, which reads `__typename` and then applies one inline fragment whose
 * fields come from `PinotUIEntitySelections.root`. The returned `__typename` is compared with that
 * fragment's possible-type list. A match pulls in the shared fields, and a miss keeps only
 * `__typename`. Because object properties initialise top to bottom, `entityTypeSelections` must
 * stay above `selections`, or the builder would be handed null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotUIEntitySelections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for the `entity` field and its PinotUIEntity fragment. */
object EntitySelections {
    /**
     * The possible-types list decides matching, not the interface name in the type condition. For
     * a `__typename` of PinotTextEntity the shared fields are read. A concrete name missing from
     * this list returns only `__typename`, even if the schema makes it an implementer of the
     * interface. The list therefore has to track the schema's implementers. Adding a name needs no
     * other change here, because every listed type gets the same selection set.
     */
    private val entityTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "PinotUIEntity",
            possibleTypes = listOf("PinotTextEntity", "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment", "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment", "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment", "PinotGamesEducationBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment", "PinotSmallGameUpdateWithAppIconEntityTreatment", "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment", "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment", "PinotStandardEducationBillboardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment", "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment", "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment", "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment", "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment", "PinotBoxshotDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment", "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment", "PinotPostPlayStandardTitleArtEntityTreatment", "PinotPostPlayActionTitleArtEntityTreatment", "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment", "PinotPostPlayStandardTeaserEntityTreatment", "AB74220_PinotPostPlayLogoEntityTreatment", "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment", "ab67034_PinotVerticalClipTileEntityTreatment", "AB74427_PinotVerticalClipCardEntityTreatment", "AB74427_PinotVerticalClipTileEntityTreatment", "AB74427_PinotVerticalClipSingleModuleEntityTreatment", "AB74427_PinotVerticalClipModuleTileEntityTreatment", "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment", "PinotMessagingContentBlockEntityTreatment", "AB70657_PinotStandardSpotlightEntityTreatment", "PinotCharacterAppIconWithTrailerEntityTreatment", "PinotStandardChannelEntityTreatment", "PinotChannelBoxshotEntityTreatment", "ab73761_PinotShortSynopsisBoxshotEntityTreatment", "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment", "AB74214_PinotEpisodicRollingReleaseEntityTreatment", "AB74215_PinotEpisodicThematicEntityTreatment", "PinotEpisodicPodcastEntityTreatment", "AB_PinotMultiTitleBillboardEntityTreatment")
        )
        .selections(PinotUIEntitySelections.root)
        .build()
    )

    /**
     * `entity` is nullable, so a null value skips the nested selections. A non-null value must
     * carry `__typename`, which is marked non-null.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "entity",
            type = PinotUIEntity.type
        )
        .selections(entityTypeSelections)
        .build()
    )
}
