/*
 * Assembles a fixed capabilities tree for a page query out of generated GraphQL input types, with
 * every nested value wrapped by Apollo's Optional.presentIfNotNull. Every wrapped value here is
 * non-null, so every field that is set is Present. createSampleEventArgs is the only public entry.
 * It builds leaf treatments first, calling the private navigationConfig and videoConfig helpers
 * for the per-entity parts. It then nests those into section inputs and finally into one
 * PinotCapabilitiesPageBaseInput. The object keeps no state, so each call returns a newly built
 * tree with identical contents, which DiscoveryHomeRequest.buildRequest sends with its query.
 */
package com.netflix.games.discovery.api

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionInput as DebugConfig
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByButtonInput as ExceptionConfig
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityKind
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesZeroItemsSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationAction
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAppIconEntityTreatmentInput as NavigationConfig
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBillboardSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMultiHeadlineSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as ReinitNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCarouselSectionInput as SequenceReset
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSingleItemSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPlayGameBillboardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.AppIconTreatmentInput as VideoConfig

/**
 * The LogTag supertype gets a tag string here. The object declares no fields of its own, so calls
 * do not affect each other.
 */
object DiscoveryPageCapabilities : LogTag("PinotSectionListPageCapabilities") {
    /**
     * Returns NavigationConfig, the local alias of PinotCapabilitiesAppIconEntityTreatmentInput.
     * createSampleEventArgs calls it twice, once for pushNotificationsType and once for heartbeat,
     * so each branch holds its own instance.
     */
    private fun navigationConfig(): NavigationConfig {
        // Limits this treatment to GAME entities. It is used only as the base below.
        val schema = PinotCapabilitiesEntityTreatmentBaseInput(
                canHandleEntityKinds = Optional.presentIfNotNull(
                        listOf(
                                PinotEntityKind.GAME,
                        )
                )
        )
        // Three navigation actions, none of which appear in the button action list built later in
        // exceptionConfig.
        val navigationActions = Optional.presentIfNotNull(
                listOf(
                        NavigationAction.NAVIGATE_TO_APP_STORE,
                        NavigationAction.NAVIGATE_TO_DISPLAY_PAGE,
                        NavigationAction.NAVIGATE_TO_NETFLIX_APP,
                )
        )
        // Only base and canHandleActions are passed by name. Any other fields of the generated
        // input keep their constructor defaults.
        return NavigationConfig(
                base = Optional.presentIfNotNull(schema),
                canHandleActions = navigationActions
        )
    }

    /**
     * Same base shape as navigationConfig, but with entity kind VIDEO and no canHandleActions
     * argument, so that field stays at its default.
     */
    private fun videoConfig(): VideoConfig {
        // VideoConfig is the local alias of AppIconTreatmentInput. Its result goes into the
        // irmaAppIcon slot of an entity treatment.
        return VideoConfig(
                base = Optional.presentIfNotNull(
                        PinotCapabilitiesEntityTreatmentBaseInput(
                                canHandleEntityKinds = Optional.presentIfNotNull(
                                        listOf(
                                                PinotEntityKind.VIDEO
                                        )
                                ),
                        ),
                )
        )
    }

    /**
     * The steps run leaves first because each val is used by a later one. pushNotificationsType
     * and heartbeat feed sequenceReset, and exceptionConfig feeds tracked, which feeds platform.
     * Then sequenceReset, platform and an empty multi-headline go into the returned page input. In
     * the result, GAME appears as an entity kind three times (two navigation bases plus tracked)
     * and VIDEO twice.
     */
    fun createSampleEventArgs(): PinotCapabilitiesPageBaseInput {
        // This same 100 is reused as the page limit, the width and the second PinotCapabilitiesSectionTreatmentBaseInput
        // argument in the heartbeat and platform branches. Changing it moves all four values
        // together.
        val limit = 100
        // This Optional is used only as the page input's limit argument. width wraps the same 100
        // separately.
        val limitOptional: Optional<Int?> = Optional.presentIfNotNull(limit)
        // Wrapped as n and passed as the last PinotCapabilitiesPageBaseInput argument.
        val dp = 3
        // Wrapping a non-null Int always gives Present, so n carries 3.
        val n: Optional<Int?> = Optional.presentIfNotNull(dp)
        // Used only as the second argument of pushNotificationsType's section treatment base.
        val width: Optional<Int?> = Optional.presentIfNotNull(limit)
        // PinotCapabilitiesMultiHeadlineSectionTreatmentInput holds one
        // PinotCapabilitiesSectionTreatmentBaseInput. In its entity treatment, the first
        // positional argument gets navigationConfig() and irmaAppIcon gets videoConfig().
        // heartbeat below has the same inner structure, but is wrapped in the standard section
        // treatment type instead.
        val pushNotificationsType = PinotCapabilitiesMultiHeadlineSectionTreatmentInput(
                Optional.presentIfNotNull(
                        PinotCapabilitiesSectionTreatmentBaseInput(
                                Optional.presentIfNotNull(
                                        PinotCapabilitiesByEntityTreatmentInput(
                                                Optional.presentIfNotNull(
                                                        navigationConfig()
                                                ),
                                                irmaAppIcon = Optional.presentIfNotNull(
                                                        videoConfig()
                                                )
                                        )
                                ),
                                width
                        )
                )
        )
        // This is the second PinotCapabilitiesSectionTreatmentBaseInput branch. Its limit is wrapped inline rather than
        // reusing width, but both hold 100.
        val heartbeat = PinotCapabilitiesStandardSectionTreatmentInput(
                Optional.presentIfNotNull(
                        PinotCapabilitiesSectionTreatmentBaseInput(
                                Optional.presentIfNotNull(
                                        PinotCapabilitiesByEntityTreatmentInput(
                                                Optional.presentIfNotNull(
                                                        navigationConfig()
                                                ),
                                                irmaAppIcon = Optional.presentIfNotNull(
                                                        videoConfig()
                                                )
                                        )
                                ),
                                Optional.presentIfNotNull(limit)
                        )
                )
        )
        // Puts the heartbeat and push-registration branches side by side in one
        // PinotCapabilitiesBySectionTreatmentInput under one PinotCapabilitiesSectionBaseInput.
        val sequenceReset = SequenceReset(
                Optional.presentIfNotNull(
                        PinotCapabilitiesSectionBaseInput(
                                Optional.presentIfNotNull(
                                        PinotCapabilitiesBySectionTreatmentInput(
                                                pinotStandard = Optional.presentIfNotNull(heartbeat),
                                                pinotMultiHeadline = Optional.presentIfNotNull(pushNotificationsType)
                                        )
                                )
                        )
                )
        )
        // ExceptionConfig is the alias of PinotCapabilitiesByButtonInput, and ReinitNavigation is
        // the alias of PinotCapabilitiesButtonBaseInput. Only the pinotHawkins button slot is set.
        // It allows four actions: achievements, start game, resume game and friends.
        // exceptionConfig is used only as tracked's capabilitiesByButton.
        val exceptionConfig = ExceptionConfig(
                pinotHawkins = Optional.presentIfNotNull(
                        PinotCapabilitiesHawkinsButtonInput(
                                base = Optional.presentIfNotNull(
                                        ReinitNavigation(
                                                canHandleActions = Optional.presentIfNotNull(
                                                        listOf(
                                                                NavigationAction.NAVIGATE_TO_ACHIEVEMENTS,
                                                                NavigationAction.START_GAME,
                                                                NavigationAction.RESUME_GAME,
                                                                NavigationAction.NAVIGATE_TO_FRIENDS
                                                        )
                                                )
                                        )
                                )
                        )
                )
        )
        // A GAME-only billboard entity treatment that carries the button capabilities above.
        // tracked is used only inside platform, as its pinotPlayGameBillboard.
        val tracked = PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
                base = Optional.presentIfNotNull(
                        PinotCapabilitiesEntityTreatmentBaseInput(
                                canHandleEntityKinds = Optional.presentIfNotNull(
                                        listOf(
                                                PinotEntityKind.GAME
                                        )
                                )
                        )
                ),
                capabilitiesByButton = Optional.presentIfNotNull(exceptionConfig)
        )
        // This PinotCapabilitiesByEntityTreatmentInput sets only tracked and is given no navigation or video config,
        // unlike the two above.
        val platform = PinotCapabilitiesBillboardSectionTreatmentInput(
                Optional.presentIfNotNull(
                        PinotCapabilitiesSectionTreatmentBaseInput(
                                Optional.presentIfNotNull(
                                        PinotCapabilitiesByEntityTreatmentInput(
                                                pinotPlayGameBillboard = Optional.presentIfNotNull(tracked)
                                        )
                                ),
                                Optional.presentIfNotNull(limit)
                        )
                )
        )
        // DebugConfig gets three PinotCapabilitiesSectionBaseInput-based branches: sequenceReset, a platform logger under
        // severedForVppa, and a push-registration logger built with no arguments under
        // measurementReported. These are followed by the page limit (100) and n (3).
        return PinotCapabilitiesPageBaseInput(
                Optional.presentIfNotNull(
                        DebugConfig(
                                Optional.presentIfNotNull(sequenceReset),
                                pinotSingleItem = Optional.presentIfNotNull(
                                        PinotCapabilitiesSingleItemSectionInput(
                                                base = Optional.presentIfNotNull(
                                                        PinotCapabilitiesSectionBaseInput(
                                                                Optional.presentIfNotNull(
                                                                        PinotCapabilitiesBySectionTreatmentInput(
                                                                                pinotBillboard = Optional.presentIfNotNull(platform)
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                ),
                                pinotZeroItems = Optional.presentIfNotNull(
                                        PinotCapabilitiesZeroItemsSectionInput(
                                                base = Optional.presentIfNotNull(
                                                        PinotCapabilitiesSectionBaseInput(
                                                                Optional.presentIfNotNull(
                                                                        PinotCapabilitiesBySectionTreatmentInput(
                                                                                pinotMultiHeadline = Optional.presentIfNotNull(
                                                                                        PinotCapabilitiesMultiHeadlineSectionTreatmentInput()
                                                                                )
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                ),
                limitOptional,
                n
        )
    }

}
