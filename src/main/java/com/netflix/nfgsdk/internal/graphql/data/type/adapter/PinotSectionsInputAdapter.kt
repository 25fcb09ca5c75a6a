/*
 * Serializes the by-section-treatment capability input, and several of its nested treatment
 * inputs, into GraphQL variable JSON. PinotSectionsInputAdapter.toJson checks its fields in a
 * fixed order. For each field that is set, it writes the key and passes the value to that
 * treatment's adapter, wrapped so the value is unwrapped from Optional, may be written as null and
 * gets its own braces. Several of those treatment adapters are defined after it and follow the
 * same pattern: each writes a base key through SectionBaseAdapter, and the billboard treatment
 * also writes one boolean flag. Every adapter here is write-only, and each toJson expects the
 * caller to have begun the enclosing JSON object before it runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCategoricalInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCharacterInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCreatorHomeInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IrmaCreatorHomeInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotReminderHoverSoonInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesStandardSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSuggestionsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotTallPanelInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotTextButtonWithChevronInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesTrailersSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotContinueWatchingInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotStandardContinueEngagingInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotEclipseLargeInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesEclipseSmallSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotEclipseExtraSmallInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSmallInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesExtraSmallSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotVerticallyOrderedMultiRowInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotAccessibilityEmptyInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotPostPlayPreviewInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotMessagingCapabilitiesHeaderSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotMessagingCapabilitiesFooterSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotOptInInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotVerticalClipGridInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesByButtonInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MetricsAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816PinotCapabilitiesDetailsTabSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBillboardSectionTreatmentInput

/**
 * Writes a PinotCapabilitiesBySectionTreatmentInput as names and values only, with no surrounding braces. Callers must
 * already have a JSON object open, as obj() provides when this adapter is wrapped elsewhere. If no
 * field is present, the enclosing object stays empty.
 */
object PinotSectionsInputAdapter : Adapter<PinotCapabilitiesBySectionTreatmentInput> {
    /**
     * Parsing this input type is not supported: every call throws IllegalStateException instead of
     * returning a value, so it must never be placed where a response is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBySectionTreatmentInput {
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set (Optional.Present) are written.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesBySectionTreatmentInput) {
        // The chain runs outside in: present() unwraps Optional.Present, nullable() writes a JSON
        // null when the payload is null, and obj() opens and closes a nested object around the
        // banner adapter's fields. Example: Present(null) gives "pinotBanner": null, and Absent
        // omits the key.
        if (value.pinotBanner is Optional.Present) {
            // The name must be written before the value, because inside a JSON object each value
            // needs a pending key. Moving the adapter call above this line would produce a value
            // with no key.
            writer.name("pinotBanner")
            PinotBannerInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotBanner)
        }
        // PinotBillboardInputAdapter is defined later in this file. A Present non-null value
        // writes "pinotBillboard": {...}, containing only the billboard fields that are themselves
        // Present.
        if (value.pinotBillboard is Optional.Present) {
            writer.name("pinotBillboard")
            PinotBillboardInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotBillboard)
        }
        if (value.pinotCategorical is Optional.Present) {
            writer.name("pinotCategorical")
            PinotCategoricalInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCategorical)
        }
        if (value.pinotCharacter is Optional.Present) {
            writer.name("pinotCharacter")
            PinotCharacterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCharacter)
        }
        if (value.pinotCreatorHome is Optional.Present) {
            writer.name("pinotCreatorHome")
            PinotCreatorHomeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCreatorHome)
        }
        // Key strings are literals, so the wire name stays "irmaCreatorHome" even though most
        // neighbouring keys use a pinot prefix. Renaming the Kotlin property would not change the
        // key; only editing this string does.
        if (value.irmaCreatorHome is Optional.Present) {
            writer.name("irmaCreatorHome")
            IrmaCreatorHomeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaCreatorHome)
        }
        if (value.pinotKidsFavorites is Optional.Present) {
            writer.name("pinotKidsFavorites")
            PinotCapabilitiesKidsFavoritesSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotKidsFavorites)
        }
        if (value.pinotMultiColumnWithChevron is Optional.Present) {
            writer.name("pinotMultiColumnWithChevron")
            PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMultiColumnWithChevron)
        }
        if (value.pinotReminderHoverSoon is Optional.Present) {
            writer.name("pinotReminderHoverSoon")
            PinotReminderHoverSoonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotReminderHoverSoon)
        }
        if (value.pinotStandard is Optional.Present) {
            writer.name("pinotStandard")
            PinotCapabilitiesStandardSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotStandard)
        }
        if (value.pinotSuggestions is Optional.Present) {
            writer.name("pinotSuggestions")
            PinotSuggestionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotSuggestions)
        }
        if (value.pinotTallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            PinotTallPanelInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTallPanel)
        }
        if (value.pinotTextButtonWithChevron is Optional.Present) {
            writer.name("pinotTextButtonWithChevron")
            PinotTextButtonWithChevronInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTextButtonWithChevron)
        }
        if (value.pinotTrailers is Optional.Present) {
            writer.name("pinotTrailers")
            PinotCapabilitiesTrailersSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTrailers)
        }
        if (value.pinotMultiHeadline is Optional.Present) {
            writer.name("pinotMultiHeadline")
            PinotCapabilitiesMultiHeadlineSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMultiHeadline)
        }
        // A Present non-null value always writes a key and a pair of braces from obj(). If the
        // nested adapter writes no fields, the result is "pinotEmpty": {} rather than an omitted
        // key.
        if (value.pinotEmpty is Optional.Present) {
            writer.name("pinotEmpty")
            PinotCapabilitiesEmptySectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEmpty)
        }
        if (value.pinotContinueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            PinotContinueWatchingInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotContinueWatching)
        }
        if (value.pinotStandardContinueEngaging is Optional.Present) {
            writer.name("pinotStandardContinueEngaging")
            PinotStandardContinueEngagingInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotStandardContinueEngaging)
        }
        if (value.pinotEclipseLarge is Optional.Present) {
            writer.name("pinotEclipseLarge")
            PinotEclipseLargeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseLarge)
        }
        if (value.pinotEclipseMedium is Optional.Present) {
            writer.name("pinotEclipseMedium")
            PinotCapabilitiesEclipseMediumSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseMedium)
        }
        // This delegates to PinotEclipseMediumGamesInputAdapter, defined below, which reads its
        // base through set() rather than through a base property.
        if (value.pinotEclipseMediumGames is Optional.Present) {
            writer.name("pinotEclipseMediumGames")
            PinotEclipseMediumGamesInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseMediumGames)
        }
        if (value.pinotEclipseSmall is Optional.Present) {
            writer.name("pinotEclipseSmall")
            PinotCapabilitiesEclipseSmallSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseSmall)
        }
        if (value.pinotEclipseExtraSmall is Optional.Present) {
            writer.name("pinotEclipseExtraSmall")
            PinotEclipseExtraSmallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseExtraSmall)
        }
        if (value.pinotSmall is Optional.Present) {
            writer.name("pinotSmall")
            PinotSmallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotSmall)
        }
        if (value.pinotExtraSmall is Optional.Present) {
            writer.name("pinotExtraSmall")
            PinotCapabilitiesExtraSmallSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotExtraSmall)
        }
        if (value.pinotVerticallyOrderedMultiRow is Optional.Present) {
            writer.name("pinotVerticallyOrderedMultiRow")
            PinotVerticallyOrderedMultiRowInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotVerticallyOrderedMultiRow)
        }
        if (value.pinotAccessibilityEmpty is Optional.Present) {
            writer.name("pinotAccessibilityEmpty")
            PinotAccessibilityEmptyInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotAccessibilityEmpty)
        }
        if (value.pinotPostPlayPreview is Optional.Present) {
            writer.name("pinotPostPlayPreview")
            PinotPostPlayPreviewInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPostPlayPreview)
        }
        if (value.pinotMessagingHeader is Optional.Present) {
            writer.name("pinotMessagingHeader")
            PinotMessagingCapabilitiesHeaderSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMessagingHeader)
        }
        if (value.pinotMessagingFooter is Optional.Present) {
            writer.name("pinotMessagingFooter")
            PinotMessagingCapabilitiesFooterSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMessagingFooter)
        }
        // Keys keep their exact mixed-case prefixes, such as CREX_, ab67034_ and AB70657_. GraphQL
        // field names are case-sensitive, so these strings must match the schema character for
        // character when edited.
        if (value.CREX_pinotOptIn is Optional.Present) {
            writer.name("CREX_pinotOptIn")
            PinotOptInInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.CREX_pinotOptIn)
        }
        if (value.ab67034_pinotVerticalClipGrid is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipGrid")
            PinotVerticalClipGridInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab67034_pinotVerticalClipGrid)
        }
        if (value.ab67034_pinotVerticalClipFan is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipFan")
            Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab67034_pinotVerticalClipFan)
        }
        if (value.ab67034_pinotVerticalClipTall is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipTall")
            Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab67034_pinotVerticalClipTall)
        }
        // This branch and the single-module, spotlight, rolling-release, details-tab,
        // audio-and-subtitles and entity-navigation branches use adapters defined at the end of
        // this file. Each of those writes at most a base key.
        if (value.ab74427_pinotVerticalClipGridWithModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipGridWithModule")
            PinotVerticalClipGridWithModuleInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74427_pinotVerticalClipGridWithModule)
        }
        if (value.ab74427_pinotVerticalClipSingleModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipSingleModule")
            PinotVerticalClipSingleModuleInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74427_pinotVerticalClipSingleModule)
        }
        if (value.AB70657_pinotSpotlight is Optional.Present) {
            writer.name("AB70657_pinotSpotlight")
            PinotSpotlightInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.AB70657_pinotSpotlight)
        }
        if (value.pinotStandardChannel is Optional.Present) {
            writer.name("pinotStandardChannel")
            PinotCapabilitiesStandardChannelSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotStandardChannel)
        }
        // The key here is ab74220_pinotButton, but the value is written by
        // CapabilitiesByButtonInputAdapter. When tracing output back to code, search by the key
        // string rather than by the adapter name.
        if (value.ab74220_pinotButton is Optional.Present) {
            writer.name("ab74220_pinotButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74220_pinotButton)
        }
        if (value.ab74214_pinotEpisodicRollingRelease is Optional.Present) {
            writer.name("ab74214_pinotEpisodicRollingRelease")
            PinotEpisodicRollingReleaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74214_pinotEpisodicRollingRelease)
        }
        if (value.ab74215_pinotEpisodicThematic is Optional.Present) {
            writer.name("ab74215_pinotEpisodicThematic")
            AB74215_PinotEpisodicThematicSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74215_pinotEpisodicThematic)
        }
        if (value.pinotEpisodicPodcast is Optional.Present) {
            writer.name("pinotEpisodicPodcast")
            PinotEpisodicPodcastSectionTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEpisodicPodcast)
        }
        // The standard-tab treatment is written by MetricsAdapter, not by a tab-specific adapter.
        // Any change to MetricsAdapter's toJson therefore also changes what appears under this
        // key.
        if (value.ab71816_pinotStandardTab is Optional.Present) {
            writer.name("ab71816_pinotStandardTab")
            MetricsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab71816_pinotStandardTab)
        }
        if (value.ab71816_pinotDetailsTab is Optional.Present) {
            writer.name("ab71816_pinotDetailsTab")
            PinotDetailsTabInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab71816_pinotDetailsTab)
        }
        if (value.ab71816_pinotAudioAndSubtitlesTab is Optional.Present) {
            writer.name("ab71816_pinotAudioAndSubtitlesTab")
            PinotAudioAndSubtitlesTabInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab71816_pinotAudioAndSubtitlesTab)
        }
        if (value.ab71816_pinotEntityNavigation is Optional.Present) {
            writer.name("ab71816_pinotEntityNavigation")
            PinotEntityNavigationInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab71816_pinotEntityNavigation)
        }
    }
}

// Adapters for the capability inputs this one writes that had no adapter of their own.
object PinotBillboardInputAdapter : Adapter<PinotCapabilitiesBillboardSectionTreatmentInput> {
  /**
   * The same write-only rule as the outer adapter applies here: reading throws at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBillboardSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * This writes up to two keys: base, as a nested object through SectionBaseAdapter, and
   * canHandleHiddenEntities, as a bare boolean. Unlike the outer adapter, neither chain adds
   * nullable(). Example: base Absent and canHandleHiddenEntities Present(false) give
   * {"canHandleHiddenEntities": false}. With both Absent, the object the outer adapter opened
   * closes empty, as {}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesBillboardSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleHiddenEntities is Optional.Present) {
      writer.name("canHandleHiddenEntities")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleHiddenEntities)
    }
  }
}
/**
 * This writes at most one key, base, and it takes that value from set() rather than from a
 * property.
 */
object PinotEclipseMediumGamesInputAdapter : Adapter<PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput) {
    // The result of set() is held in a local val. This lets the Present check smart-cast it, which
    // Kotlin does not allow on a function call's result, and it ensures the check and the write
    // use the same value. If set() returns Absent, nothing is written.
    val base = value.set()
    if (base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
/**
 * This writes only base, and its chain has no nullable(). That matches the billboard and
 * entity-navigation adapters rather than the other single-base adapters below.
 */
object PinotVerticalClipGridWithModuleInputAdapter : Adapter<Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * This has the same single-key shape as the grid-with-module adapter, but its chain includes
 * nullable(). Present(null) therefore writes "base": null, while Absent omits the key.
 */
object PinotVerticalClipSingleModuleInputAdapter : Adapter<Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * The nullable chain lets an explicit null base reach the server as "base": null, separate from
 * leaving base unset, which writes no key.
 */
object PinotSpotlightInputAdapter : Adapter<AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * The rolling-release treatment follows the same pattern: base is written through
 * obj().nullable().present(), and nothing else is written.
 */
object PinotEpisodicRollingReleaseInputAdapter : Adapter<AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * The details tab writes base with nullable(), so Present(null) and Present(object) both produce a
 * key, while Absent produces none.
 */
object PinotDetailsTabInputAdapter : Adapter<AB71816PinotCapabilitiesDetailsTabSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB71816PinotCapabilitiesDetailsTabSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB71816PinotCapabilitiesDetailsTabSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * The audio-and-subtitles tab uses the same nullable base chain as the details tab. An all-Absent
 * value leaves the enclosing object empty, as {}.
 */
object PinotAudioAndSubtitlesTabInputAdapter : Adapter<AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * Unlike the other two tab adapters above, this one writes base without nullable(), using the same
 * chain as the billboard and grid-with-module adapters.
 */
object PinotEntityNavigationInputAdapter : Adapter<AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
