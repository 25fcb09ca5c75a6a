package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformLocalLogger

/**
 * Writes a PlatformLocalLogger as names and values only, with no surrounding braces. Callers must
 * already have a JSON object open, as obj() provides when this adapter is wrapped elsewhere. If no
 * field is present, the enclosing object stays empty.
 */
object PinotSectionsInputAdapter : Adapter<PlatformLocalLogger> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformLocalLogger {
        // Input types only go from client to server, so reading one back from a response is
        // treated as misuse. Every call fails immediately instead of returning a partial value.
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set (Optional.Present) are written.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlatformLocalLogger) {
        // Absent and Present(null) mean different things here. Absent leaves the key out entirely,
        // so the server sees the field as unset. Present(null) writes an explicit null that the
        // server receives. Each block below keeps this distinction.
        if (value.banner is Optional.Present) {
            // The key is the schema field name, not the Kotlin property name: banner is sent as
            // pinotBanner. Renaming the property leaves the request unchanged, but editing this
            // string changes what the server receives.
            writer.name("pinotBanner")
            // present() unwraps the Optional, and nullable() writes a JSON null for a null
            // payload. obj() wraps the nested input's members in their own braces. The result is
            // either "pinotBanner":{...} or "pinotBanner":null.
            PinotBannerInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.banner)
        }
        // Each block writes at most one key, so keys appear in the order of these checks.
        // Reordering the blocks changes the JSON text but not the object it describes.
        if (value.billboard is Optional.Present) {
            writer.name("pinotBillboard")
            PinotBillboardInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.billboard)
        }
        if (value.categorical is Optional.Present) {
            writer.name("pinotCategorical")
            PinotCategoricalInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.categorical)
        }
        if (value.character is Optional.Present) {
            writer.name("pinotCharacter")
            PinotCharacterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.character)
        }
        if (value.creatorHome is Optional.Present) {
            writer.name("pinotCreatorHome")
            PinotCreatorHomeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.creatorHome)
        }
        if (value.irmaCreatorHome is Optional.Present) {
            // Unlike its neighbours, this key has no pinot prefix. It has to stay exactly as
            // written, even though the other section keys follow a pattern.
            writer.name("irmaCreatorHome")
            IrmaCreatorHomeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaCreatorHome)
        }
        if (value.kidsFavorites is Optional.Present) {
            writer.name("pinotKidsFavorites")
            PinotKidsFavoritesInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.kidsFavorites)
        }
        if (value.multiColumnWithChevron is Optional.Present) {
            writer.name("pinotMultiColumnWithChevron")
            PinotMultiColumnWithChevronInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.multiColumnWithChevron)
        }
        if (value.reminderHoverSoon is Optional.Present) {
            writer.name("pinotReminderHoverSoon")
            PinotReminderHoverSoonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.reminderHoverSoon)
        }
        if (value.standard is Optional.Present) {
            writer.name("pinotStandard")
            PinotStandardInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standard)
        }
        if (value.suggestions is Optional.Present) {
            writer.name("pinotSuggestions")
            PinotSuggestionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.suggestions)
        }
        if (value.tallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            PinotTallPanelInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tallPanel)
        }
        if (value.textButtonWithChevron is Optional.Present) {
            writer.name("pinotTextButtonWithChevron")
            PinotTextButtonWithChevronInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.textButtonWithChevron)
        }
        if (value.trailers is Optional.Present) {
            writer.name("pinotTrailers")
            PinotTrailersInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.trailers)
        }
        if (value.multiHeadline is Optional.Present) {
            writer.name("pinotMultiHeadline")
            PinotMultiHeadlineInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.multiHeadline)
        }
        if (value.empty is Optional.Present) {
            // This section is sent like every other: a Present value still produces a key with a
            // nested object, even though its name suggests no content.
            writer.name("pinotEmpty")
            PinotEmptyInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.empty)
        }
        if (value.continueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            PinotContinueWatchingInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.continueWatching)
        }
        if (value.standardContinueEngaging is Optional.Present) {
            writer.name("pinotStandardContinueEngaging")
            PinotStandardContinueEngagingInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardContinueEngaging)
        }
        if (value.eclipseLarge is Optional.Present) {
            writer.name("pinotEclipseLarge")
            PinotEclipseLargeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseLarge)
        }
        if (value.eclipseMedium is Optional.Present) {
            writer.name("pinotEclipseMedium")
            PinotEclipseMediumInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseMedium)
        }
        if (value.eclipseMediumGames is Optional.Present) {
            writer.name("pinotEclipseMediumGames")
            PinotEclipseMediumGamesInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseMediumGames)
        }
        if (value.eclipseSmall is Optional.Present) {
            writer.name("pinotEclipseSmall")
            PinotEclipseSmallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseSmall)
        }
        if (value.eclipseExtraSmall is Optional.Present) {
            writer.name("pinotEclipseExtraSmall")
            PinotEclipseExtraSmallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseExtraSmall)
        }
        if (value.small is Optional.Present) {
            writer.name("pinotSmall")
            PinotSmallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.small)
        }
        if (value.extraSmall is Optional.Present) {
            writer.name("pinotExtraSmall")
            PinotExtraSmallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.extraSmall)
        }
        if (value.verticallyOrderedMultiRow is Optional.Present) {
            writer.name("pinotVerticallyOrderedMultiRow")
            PinotVerticallyOrderedMultiRowInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verticallyOrderedMultiRow)
        }
        if (value.accessibilityEmpty is Optional.Present) {
            writer.name("pinotAccessibilityEmpty")
            PinotAccessibilityEmptyInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.accessibilityEmpty)
        }
        if (value.postPlayPreview is Optional.Present) {
            writer.name("pinotPostPlayPreview")
            PinotPostPlayPreviewInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayPreview)
        }
        if (value.messagingHeader is Optional.Present) {
            writer.name("pinotMessagingHeader")
            PinotMessagingHeaderInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.messagingHeader)
        }
        if (value.messagingFooter is Optional.Present) {
            writer.name("pinotMessagingFooter")
            PinotMessagingFooterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.messagingFooter)
        }
        if (value.optIn is Optional.Present) {
            // This key, and the ab-numbered ones below, are sent verbatim. The prefix is part of
            // the field name, so it must not be dropped to match the Kotlin property name.
            writer.name("CREX_pinotOptIn")
            PinotOptInInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.optIn)
        }
        if (value.verticalClipGrid is Optional.Present) {
            // Several keys below share the same prefix but are separate fields. Each one is
            // checked and written on its own, so setting one never implies the others.
            writer.name("ab67034_pinotVerticalClipGrid")
            PinotVerticalClipGridInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verticalClipGrid)
        }
        if (value.verticalClipFan is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipFan")
            PinotVerticalClipFanInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verticalClipFan)
        }
        if (value.verticalClipTall is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipTall")
            PinotVerticalClipTallInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verticalClipTall)
        }
        if (value.verticalClipGridWithModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipGridWithModule")
            PinotVerticalClipGridWithModuleInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verticalClipGridWithModule)
        }
        if (value.verticalClipSingleModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipSingleModule")
            PinotVerticalClipSingleModuleInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verticalClipSingleModule)
        }
        if (value.spotlight is Optional.Present) {
            writer.name("AB70657_pinotSpotlight")
            PinotSpotlightInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.spotlight)
        }
        if (value.standardChannel is Optional.Present) {
            writer.name("pinotStandardChannel")
            PinotStandardChannelInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardChannel)
        }
        if (value.button is Optional.Present) {
            writer.name("ab74220_pinotButton")
            PinotButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.button)
        }
        if (value.episodicRollingRelease is Optional.Present) {
            writer.name("ab74214_pinotEpisodicRollingRelease")
            PinotEpisodicRollingReleaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.episodicRollingRelease)
        }
        if (value.episodicThematic is Optional.Present) {
            writer.name("ab74215_pinotEpisodicThematic")
            PinotEpisodicThematicInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.episodicThematic)
        }
        if (value.episodicPodcast is Optional.Present) {
            writer.name("pinotEpisodicPodcast")
            PinotEpisodicPodcastInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.episodicPodcast)
        }
        if (value.standardTab is Optional.Present) {
            writer.name("ab71816_pinotStandardTab")
            PinotStandardTabInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardTab)
        }
        if (value.detailsTab is Optional.Present) {
            writer.name("ab71816_pinotDetailsTab")
            PinotDetailsTabInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.detailsTab)
        }
        if (value.audioAndSubtitlesTab is Optional.Present) {
            writer.name("ab71816_pinotAudioAndSubtitlesTab")
            PinotAudioAndSubtitlesTabInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.audioAndSubtitlesTab)
        }
        if (value.entityNavigation is Optional.Present) {
            writer.name("ab71816_pinotEntityNavigation")
            PinotEntityNavigationInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.entityNavigation)
        }
    }
}
