/*
 * Serializes one GraphQL input object, PinotCapabilitiesByEntityTreatmentInput, and a few smaller
 * inputs it nests, into request JSON through the Apollo adapter API, and never parses them back.
 * NoConnectionError does most of the work: for each of its many optional fields it writes a key
 * and hands the value to a per-field adapter wrapped in obj(), nullable() and present(). Three of
 * those per-field adapters are declared lower in this file and write small bodies built from base,
 * capabilitiesByButton and a few flags. SectionBaseAdapter sits one level above and places
 * NoConnectionError's output under its own "capabilitiesByEntityTreatment" key. Every object here
 * is a stateless singleton, so the same instances can be reused across calls. In every fromJson
 * here, reading throws at once.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IrmaAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesAppIconBillboardEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotAwardsBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotBannerWithTrailerAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotBoxShotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesShortBoxshotEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IrmaBoxShotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IrmaStandardBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotBoxShotWithRankAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotRankedAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotRankedBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.WriteEventCommandInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCharacterCircleAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotContinueWatchingAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotStandardContinueGameplayAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotDoubleWideBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotDownloadsForYouHeaderAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesEpisodicBillboardEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IrmaHorizontalArtworkWithPlaybackAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesStandardEducationEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotReminderBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotMobileAppIconBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IrmaSuggestionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotTallPanelAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotTitleCardWithCharacterAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotEclipseExtraSmallContinueWatchingAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotTextCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CrexPinotConversationalCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CrexPinotSuggestionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotStandardCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesRankedCardEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotStandardDestinationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotBoxshotDestinationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCommonArtworkEpisodicAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameSdkVersionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotPostPlayStandardTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotPostPlayStandardTitleArtAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotPostPlayActionTitleArtAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotPostPlayPreviewTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotPostPlayStandardTeaserAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Ab74606PinotPostPlayEnhancedDifferentiationPreviewTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppViewAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotStandardChannelAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Ab73761pinotShortSynopsisBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesEpisodicPodcastEntityTreatmentInput_InputAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.MultiTitleBillboardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandledActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotBoxshotWithReminderAdapter

// Input-only adapter: writes just the fields whose Optional is present.
object NoConnectionError :
    Adapter<PinotCapabilitiesByEntityTreatmentInput> {
  /**
   * This type is only ever serialized as a request argument, so reading it back is never
   * supported. Any call here throws IllegalStateException rather than returning a partial or empty
   * value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesByEntityTreatmentInput {
    // Because the throw is the first statement, the reader is never advanced or peeked, and the
    // JsonReader stays wherever the caller left it when the exception propagates.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The caller must already have opened the enclosing JSON object, because this method only emits
   * name/value pairs and never calls beginObject or endObject. Keys come out in the fixed order of
   * the checks below, and each name is written at most once, so the object never holds a duplicate
   * key. If every field is Optional.Absent, nothing is written and the caller's object ends up as
   * {}.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotCapabilitiesByEntityTreatmentInput,
  ) {
    // This check is what separates "leave the field out" from "send null". Absent skips both the
    // name and the value, so the key never appears on the wire. Present always writes the key,
    // even when the wrapped value is null. The same guard is needed before every field below,
    // because present() unwraps by treating the value as Optional.Present and is not meant to see
    // Absent.
    if (value.pinotAppIcon is Optional.Present) {
      // The name must be written immediately before its value, since JsonWriter pairs them
      // positionally. If the value adapter throws after this call, the writer is left holding a
      // dangling name, and the output cannot be used as a complete object.
      writer.name("pinotAppIcon")
      // The wrappers run outermost first. present() takes the inner value out of Optional.Present,
      // and nullable() writes a JSON null when that value is null. Otherwise obj() brackets the
      // nested adapter's fields with beginObject/endObject. For example, Present(null) produces
      // "pinotAppIcon": null, while Present(x) produces "pinotAppIcon": { ...fields of x... }.
      // customScalarAdapters is passed down unchanged, so nested custom scalars are encoded with
      // the same registry as this object.
      PinotAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotAppIcon)
    }
    // Every block from here on follows the same pattern as the first. The Kotlin property name,
    // the JSON key and the nested adapter are three separate things. The key is the literal string
    // passed to writer.name, and it is the only thing the server sees. Renaming a property does
    // not change the key, but editing the string does.
    if (value.irmaAppIcon is Optional.Present) {
      // This block runs after the pinotAppIcon block and before the pinotAppIconBillboard block.
      // When all three are present they appear in that order, so any test that compares serialized
      // bytes depends on where this block sits.
      writer.name("irmaAppIcon")
      // IrmaAppIconAdapter is a separate object from PinotAppIconAdapter, so editing the fields
      // one of them writes changes only the body under its own key.
      IrmaAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaAppIcon)
    }
    // "pinotAppIconBillboard" begins with the same characters as "pinotAppIcon" but is a distinct
    // literal. writer.name takes the whole string, so both keys can be sent together without
    // either one replacing the other.
    if (value.pinotAppIconBillboard is Optional.Present) {
      writer.name("pinotAppIconBillboard")
      // This adapter carries the _InputAdapter suffix, unlike the plain ...Adapter names in nearby
      // blocks. Both kinds go through the same obj().nullable().present() chain, so the suffix has
      // no effect on how the value is framed.
      PinotCapabilitiesAppIconBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotAppIconBillboard)
    }
    if (value.pinotPlayGameBillboard is Optional.Present) {
      writer.name("pinotPlayGameBillboard")
      // The value is wrapped in braces by obj() before the adapter runs. If this adapter opened
      // its own object as well, the output would contain a second, nested pair of braces under
      // this key.
      PinotCapabilitiesPlayGameBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPlayGameBillboard)
    }
    // Example: when pinotAwardsBillboard is Optional.Absent, these lines are skipped and the
    // writer gets no call for this field. The object looks exactly as if the property did not
    // exist.
    if (value.pinotAwardsBillboard is Optional.Present) {
      writer.name("pinotAwardsBillboard")
      PinotAwardsBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotAwardsBillboard)
    }
    if (value.pinotBannerWithTrailer is Optional.Present) {
      writer.name("pinotBannerWithTrailer")
      // The trailer banner body comes entirely from PinotBannerWithTrailerAdapter. This method
      // adds only the key in front of it.
      PinotBannerWithTrailerAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBannerWithTrailer)
    }
    // "pinotBoxshotWithReminder" has a lowercase "shot", while the next key, "pinotBoxShot", has
    // an uppercase S. Each is written exactly as shown, and the two are matched case-sensitively
    // as different fields.
    if (value.pinotBoxshotWithReminder is Optional.Present) {
      writer.name("pinotBoxshotWithReminder")
      PinotBoxshotWithReminderAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxshotWithReminder)
    }
    if (value.pinotBoxShot is Optional.Present) {
      writer.name("pinotBoxShot")
      PinotBoxShotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxShot)
    }
    // "pinotStandardBoxshot" and "pinotShortBoxshot" follow one another, each with its own guard.
    // Sending one never implies sending the other.
    if (value.pinotStandardBoxshot is Optional.Present) {
      writer.name("pinotStandardBoxshot")
      PinotCapabilitiesStandardBoxshotEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardBoxshot)
    }
    if (value.pinotShortBoxshot is Optional.Present) {
      writer.name("pinotShortBoxshot")
      PinotCapabilitiesShortBoxshotEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotShortBoxshot)
    }
    // The irma box shot keys repeat the pinot split between "BoxShot" and "StandardBoxshot". The
    // four keys are tested independently, so any subset of them can reach the server.
    if (value.irmaBoxShot is Optional.Present) {
      writer.name("irmaBoxShot")
      IrmaBoxShotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaBoxShot)
    }
    if (value.irmaStandardBoxshot is Optional.Present) {
      writer.name("irmaStandardBoxshot")
      // IrmaStandardBoxshotAdapter is used only for this key in this method. Its output affects no
      // other field written here.
      IrmaStandardBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaStandardBoxshot)
    }
    // The three ranked treatments, pinotBoxShotWithRank, pinotRankedAppIcon and
    // pinotRankedBoxshot, are independent keys. Setting one neither adds nor suppresses the
    // others.
    if (value.pinotBoxShotWithRank is Optional.Present) {
      writer.name("pinotBoxShotWithRank")
      PinotBoxShotWithRankAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxShotWithRank)
    }
    if (value.pinotRankedAppIcon is Optional.Present) {
      writer.name("pinotRankedAppIcon")
      PinotRankedAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotRankedAppIcon)
    }
    if (value.pinotRankedBoxshot is Optional.Present) {
      writer.name("pinotRankedBoxshot")
      // Example: Present(r), where r is a ranked boxshot value, writes "pinotRankedBoxshot": { ...
      // }, and the braces hold whatever PinotRankedBoxshotAdapter writes for r.
      PinotRankedBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotRankedBoxshot)
    }
    // The value of pinotStandardCategoricalChip goes to WriteEventCommandInputAdapter. The fields
    // under this key are the ones that adapter writes, so any change to that adapter also changes
    // this key's body.
    if (value.pinotStandardCategoricalChip is Optional.Present) {
      writer.name("pinotStandardCategoricalChip")
      WriteEventCommandInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardCategoricalChip)
    }
    if (value.pinotCharacterCircle is Optional.Present) {
      writer.name("pinotCharacterCircle")
      // PinotCharacterCircleAdapter receives the unwrapped value only when it is non-null.
      // nullable() handles the null case before this adapter is called.
      PinotCharacterCircleAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCharacterCircle)
    }
    if (value.pinotContinueWatching is Optional.Present) {
      writer.name("pinotContinueWatching")
      PinotContinueWatchingAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotContinueWatching)
    }
    // "pinotStandardContinueGameplay" comes right after "pinotContinueWatching". Because they are
    // separate checks, a request can carry either one, both or neither.
    if (value.pinotStandardContinueGameplay is Optional.Present) {
      writer.name("pinotStandardContinueGameplay")
      PinotStandardContinueGameplayAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardContinueGameplay)
    }
    if (value.pinotDoubleWideBoxshot is Optional.Present) {
      writer.name("pinotDoubleWideBoxshot")
      // The double-wide boxshot body is written by its own adapter. Its output is placed between
      // the continue-gameplay key and the downloads header key whenever all three are present.
      PinotDoubleWideBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotDoubleWideBoxshot)
    }
    // A header treatment uses the same framing as the artwork treatments around it. When Present,
    // the key always carries an object or a JSON null, never a scalar.
    if (value.pinotDownloadsForYouHeader is Optional.Present) {
      writer.name("pinotDownloadsForYouHeader")
      PinotDownloadsForYouHeaderAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotDownloadsForYouHeader)
    }
    // pinotEpisodicBillboard is one of several episodic keys in this method. The others are
    // pinotStandardEpisodic, pinotCommonArtworkEpisodic and the ab-prefixed rolling release and
    // thematic keys further down, and each is written on its own.
    if (value.pinotEpisodicBillboard is Optional.Present) {
      writer.name("pinotEpisodicBillboard")
      PinotCapabilitiesEpisodicBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEpisodicBillboard)
    }
    // The pinot and irma horizontal-artwork-with-playback keys use two different adapters. The
    // bodies under them are built separately, even when both keys are present.
    if (value.pinotHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("pinotHorizontalArtworkWithPlayback")
      PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotHorizontalArtworkWithPlayback)
    }
    if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("irmaHorizontalArtworkWithPlayback")
      IrmaHorizontalArtworkWithPlaybackAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
    }
    // pinotMobileAppIconDetailCard is written before pinotStandardBillboard. Moving a block
    // changes only the order of keys in the output, not which keys are sent.
    if (value.pinotMobileAppIconDetailCard is Optional.Present) {
      writer.name("pinotMobileAppIconDetailCard")
      PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotMobileAppIconDetailCard)
    }
    if (value.pinotStandardBillboard is Optional.Present) {
      writer.name("pinotStandardBillboard")
      PinotCapabilitiesStandardBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardBillboard)
    }
    // "pinotStandardEducation" and "pinotStandardEducationBillboard", which appears later, differ
    // by a suffix and are guarded separately. Either one can be sent without the other.
    if (value.pinotStandardEducation is Optional.Present) {
      writer.name("pinotStandardEducation")
      PinotCapabilitiesStandardEducationEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardEducation)
    }
    if (value.pinotReminderBillboard is Optional.Present) {
      writer.name("pinotReminderBillboard")
      PinotReminderBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotReminderBillboard)
    }
    // The mobile, cloud and games-education billboards are three separate keys with separate
    // adapters. A Present value in one does not carry over into the others.
    if (value.pinotMobileAppIconBillboard is Optional.Present) {
      writer.name("pinotMobileAppIconBillboard")
      PinotMobileAppIconBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotMobileAppIconBillboard)
    }
    if (value.pinotCloudAppIconBillboard is Optional.Present) {
      writer.name("pinotCloudAppIconBillboard")
      PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCloudAppIconBillboard)
    }
    if (value.pinotGamesEducationBillboard is Optional.Present) {
      writer.name("pinotGamesEducationBillboard")
      PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotGamesEducationBillboard)
    }
    // The education billboard key is written well after pinotStandardEducation. In the output, the
    // cloud and games-education billboards appear between the two.
    if (value.pinotStandardEducationBillboard is Optional.Present) {
      writer.name("pinotStandardEducationBillboard")
      PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardEducationBillboard)
    }
    // "pinotSuggestion" is written here, while "irmaSuggestion" and "CREX_pinotSuggestion" come
    // later. All three keys can appear together in one object, each with a different adapter.
    if (value.pinotSuggestion is Optional.Present) {
      writer.name("pinotSuggestion")
      PinotCapabilitiesSuggestionEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSuggestion)
    }
    if (value.irmaSuggestion is Optional.Present) {
      writer.name("irmaSuggestion")
      // IrmaSuggestionAdapter writes the irma suggestion body. The pinotSuggestion value is never
      // passed to it.
      IrmaSuggestionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaSuggestion)
    }
    if (value.pinotTallPanel is Optional.Present) {
      writer.name("pinotTallPanel")
      PinotTallPanelAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTallPanel)
    }
    // A Present(null) value here produces "pinotTitleCardWithCharacter": null. The server receives
    // an explicit null rather than a missing key.
    if (value.pinotTitleCardWithCharacter is Optional.Present) {
      writer.name("pinotTitleCardWithCharacter")
      PinotTitleCardWithCharacterAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTitleCardWithCharacter)
    }
    // The trailer-with-app-icon key is followed by pinotTripleWideBoxshot, whose block carries its
    // own note about how adapters are paired with keys.
    if (value.pinotTrailerWithAppIcon is Optional.Present) {
      writer.name("pinotTrailerWithAppIcon")
      PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTrailerWithAppIcon)
    }
    // The key, the property and the adapter object are chosen independently in each block, so the
    // adapter's name does not have to echo the key. Whatever this adapter writes becomes the body
    // of "pinotTripleWideBoxshot".
    if (value.pinotTripleWideBoxshot is Optional.Present) {
      writer.name("pinotTripleWideBoxshot")
      PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTripleWideBoxshot)
    }
    if (value.pinotPausedPlaybackAd is Optional.Present) {
      writer.name("pinotPausedPlaybackAd")
      // The paused playback ad value is sent only when Present. An Absent value leaves this key
      // out, even if the object is otherwise fully populated.
      PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPausedPlaybackAd)
    }
    // "pinotEclipseSmallBoxshot" and the later "pinotEclipseExtraSmallContinueWatching" share the
    // Eclipse prefix but are unrelated keys with different adapters.
    if (value.pinotEclipseSmallBoxshot is Optional.Present) {
      writer.name("pinotEclipseSmallBoxshot")
      PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEclipseSmallBoxshot)
    }
    // The adapter for this key is PinotPrelaunchBillboardAdapter, declared further down in this
    // file. The body under "pinotPrelaunchBillboard" therefore holds at most base,
    // capabilitiesByButton and canHandleClientSideTransitionsForLiveEvents.
    if (value.pinotPrelaunchBillboard is Optional.Present) {
      writer.name("pinotPrelaunchBillboard")
      PinotPrelaunchBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPrelaunchBillboard)
    }
    if (value.pinotSpecialLaunchBillboard is Optional.Present) {
      writer.name("pinotSpecialLaunchBillboard")
      // The special launch billboard uses its own _InputAdapter. It does not share output with the
      // prelaunch billboard written just before it.
      PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSpecialLaunchBillboard)
    }
    if (value.pinotEclipseExtraSmallContinueWatching is Optional.Present) {
      writer.name("pinotEclipseExtraSmallContinueWatching")
      PinotEclipseExtraSmallContinueWatchingAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEclipseExtraSmallContinueWatching)
    }
    // "pinotSmallBoxshot" sits after the Eclipse extra-small key. Its body comes from its own
    // adapter, with the same Present, null and Absent handling as every other block.
    if (value.pinotSmallBoxshot is Optional.Present) {
      writer.name("pinotSmallBoxshot")
      PinotCapabilitiesSmallBoxshotEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSmallBoxshot)
    }
    if (value.pinotTextCard is Optional.Present) {
      writer.name("pinotTextCard")
      // PinotTextCardAdapter writes the text card body. The CREX-prefixed conversational card
      // written next is a different key with a different adapter.
      PinotTextCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTextCard)
    }
    // The wire key keeps the uppercase CREX_ prefix and an underscore, which the camel-cased
    // property crexPinotConversationalCard does not show. Anything that builds or matches these
    // keys has to use the exact string written here.
    if (value.CREX_pinotConversationalCard is Optional.Present) {
      writer.name("CREX_pinotConversationalCard")
      CrexPinotConversationalCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.CREX_pinotConversationalCard)
    }
    // This uses the same prefixed key form as the block above. "CREX_pinotSuggestion" is a
    // different key from "pinotSuggestion", so both can be present in one object, each with its
    // own adapter.
    if (value.CREX_pinotSuggestion is Optional.Present) {
      writer.name("CREX_pinotSuggestion")
      CrexPinotSuggestionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.CREX_pinotSuggestion)
    }
    // "pinotStandardCard" and "pinotRankedCard" are adjacent but independent. A ranked card value
    // is never written under the standard card key, and the reverse is also true.
    if (value.pinotStandardCard is Optional.Present) {
      writer.name("pinotStandardCard")
      PinotStandardCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardCard)
    }
    if (value.pinotRankedCard is Optional.Present) {
      writer.name("pinotRankedCard")
      PinotCapabilitiesRankedCardEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotRankedCard)
    }
    // Three destination treatments follow: standard, boxshot and emphasized. Each has its own
    // guard, so the output can contain any combination of the three keys.
    if (value.pinotStandardDestination is Optional.Present) {
      writer.name("pinotStandardDestination")
      PinotStandardDestinationAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardDestination)
    }
    if (value.pinotBoxshotDestination is Optional.Present) {
      writer.name("pinotBoxshotDestination")
      PinotBoxshotDestinationAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxshotDestination)
    }
    if (value.pinotEmphasizedDestination is Optional.Present) {
      writer.name("pinotEmphasizedDestination")
      // The emphasized destination adapter has the _InputAdapter suffix, while the two destination
      // blocks before it use shorter adapter names. The framing is identical for all three.
      PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEmphasizedDestination)
    }
    // The standard episodic key comes directly before the common-artwork episodic key. Both are
    // written whenever their values are Present, in that order.
    if (value.pinotStandardEpisodic is Optional.Present) {
      writer.name("pinotStandardEpisodic")
      PinotCapabilitiesStandardEpisodicEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardEpisodic)
    }
    if (value.pinotCommonArtworkEpisodic is Optional.Present) {
      writer.name("pinotCommonArtworkEpisodic")
      PinotCommonArtworkEpisodicAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCommonArtworkEpisodic)
    }
    // "pinotStandardMobileAppIcon" and "pinotStandardCloudAppIcon" are separate keys. The first
    // uses an _InputAdapter, and the second uses the adapter named on the next block.
    if (value.pinotStandardMobileAppIcon is Optional.Present) {
      writer.name("pinotStandardMobileAppIcon")
      PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardMobileAppIcon)
    }
    if (value.pinotStandardCloudAppIcon is Optional.Present) {
      writer.name("pinotStandardCloudAppIcon")
      // The body under "pinotStandardCloudAppIcon" is whatever GameSdkVersionAdapter writes for
      // the value. Editing that adapter changes what is sent under this key.
      GameSdkVersionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardCloudAppIcon)
    }
    // Six post-play keys follow, from pinotPostPlayStandardTile to pinotPostPlayStandardTeaser.
    // Each is guarded separately, so sending one post-play treatment does not require the others.
    if (value.pinotPostPlayStandardTile is Optional.Present) {
      writer.name("pinotPostPlayStandardTile")
      PinotPostPlayStandardTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTile)
    }
    if (value.pinotPostPlayStandardTitleArt is Optional.Present) {
      writer.name("pinotPostPlayStandardTitleArt")
      PinotPostPlayStandardTitleArtAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTitleArt)
    }
    if (value.pinotPostPlayActionTitleArt is Optional.Present) {
      writer.name("pinotPostPlayActionTitleArt")
      PinotPostPlayActionTitleArtAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayActionTitleArt)
    }
    if (value.pinotPostPlayCountdownTile is Optional.Present) {
      writer.name("pinotPostPlayCountdownTile")
      // The countdown tile is the only post-play block in this run that uses an _InputAdapter
      // name. Its output is framed the same way as its neighbours.
      PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayCountdownTile)
    }
    if (value.pinotPostPlayPreviewTile is Optional.Present) {
      writer.name("pinotPostPlayPreviewTile")
      PinotPostPlayPreviewTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayPreviewTile)
    }
    // The standard teaser is the last unprefixed post-play key. The ab-prefixed post-play logo and
    // preview tile keys come right after it.
    if (value.pinotPostPlayStandardTeaser is Optional.Present) {
      writer.name("pinotPostPlayStandardTeaser")
      PinotPostPlayStandardTeaserAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTeaser)
    }
    // The numeric prefix and the underscore belong to the key, so "ab74220_pinotPostPlayLogo" must
    // be sent exactly as written. The property ab74220PinotPostPlayLogo drops the underscore, so
    // the key cannot be rebuilt from the property name.
    if (value.ab74220_pinotPostPlayLogo is Optional.Present) {
      writer.name("ab74220_pinotPostPlayLogo")
      AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74220_pinotPostPlayLogo)
    }
    if (value.ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile is Optional.Present) {
      writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
      // "ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile" is a different key from
      // "pinotPostPlayPreviewTile", and both can be present in one object, each with its own body.
      Ab74606PinotPostPlayEnhancedDifferentiationPreviewTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile)
    }
    // The two ab67034_ keys and the four ab74427_ keys further down differ from each other only by
    // prefix or suffix. Each is tested, named and written on its own, so setting one of them has
    // no effect on the others.
    if (value.ab67034_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipCard")
      Ab67034PinotVerticalClipCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipCard)
    }
    if (value.ab67034_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTile")
      // Example: with only the two ab67034_ values Present, the output holds
      // "ab67034_pinotVerticalClipCard" and then "ab67034_pinotVerticalClipTile", and no ab74427_
      // keys.
      Ab67034PinotVerticalClipTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipTile)
    }
    if (value.ab74427_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipCard")
      Ab74427PinotVerticalClipCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipCard)
    }
    if (value.ab74427_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipTile")
      Ab74427PinotVerticalClipTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipTile)
    }
    if (value.ab74427_pinotVerticalClipModuleTile is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipModuleTile")
      // This adapter's name has an underscore after Ab74427, unlike
      // Ab74427PinotVerticalClipTileAdapter just above. Both are applied through the same chain,
      // so the difference in naming has no effect on the output.
      Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipModuleTile)
    }
    if (value.ab74427_pinotVerticalClipSingleModule is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipSingleModule")
      Ab74427PinotVerticalClipSingleModuleAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipSingleModule)
    }
    // PinotSmallGameUpdateWithAppIconAdapter is declared below in this file. The body under this
    // key therefore holds at most base and canHandleActions.
    if (value.pinotSmallGameUpdateWithAppIcon is Optional.Present) {
      writer.name("pinotSmallGameUpdateWithAppIcon")
      PinotSmallGameUpdateWithAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSmallGameUpdateWithAppIcon)
    }
    if (value.AB70657_pinotStandardSpotlight is Optional.Present) {
      // Unlike the lowercase ab prefixes elsewhere, this key starts with an uppercase "AB70657_".
      // The string is case-sensitive on the wire, so "ab70657_pinotStandardSpotlight" would be
      // treated as a different field.
      writer.name("AB70657_pinotStandardSpotlight")
      // The adapter name keeps the same uppercase AB70657_ prefix as the key. The string passed to
      // writer.name, not the adapter name, decides what is sent.
      AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.AB70657_pinotStandardSpotlight)
    }
    if (value.pinotCharacterAppIconWithTrailer is Optional.Present) {
      writer.name("pinotCharacterAppIconWithTrailer")
      // The character app icon with trailer body is produced by AppViewAdapter. Its fields, not
      // ones derived from the key, appear under "pinotCharacterAppIconWithTrailer".
      AppViewAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCharacterAppIconWithTrailer)
    }
    // "pinotStandardChannel" and "pinotChannelBoxshot" are separate channel keys, written in this
    // order whenever both are Present.
    if (value.pinotStandardChannel is Optional.Present) {
      writer.name("pinotStandardChannel")
      PinotStandardChannelAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardChannel)
    }
    if (value.pinotChannelBoxshot is Optional.Present) {
      writer.name("pinotChannelBoxshot")
      PinotCapabilitiesChannelBoxshotEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotChannelBoxshot)
    }
    if (value.ab73761_pinotShortSynopsisBoxshot is Optional.Present) {
      writer.name("ab73761_pinotShortSynopsisBoxshot")
      // This block uses the same pattern as the others. The key
      // "ab73761_pinotShortSynopsisBoxshot" is paired with this adapter, and its output becomes
      // the nested object for that key.
      Ab73761pinotShortSynopsisBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab73761_pinotShortSynopsisBoxshot)
    }
    // The ab74214_ and ab74215_ keys are numbered next to each other but are unrelated fields.
    // Each is tested on its own, and either can be sent without the other.
    if (value.ab74214_pinotEpisodicRollingRelease is Optional.Present) {
      writer.name("ab74214_pinotEpisodicRollingRelease")
      AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74214_pinotEpisodicRollingRelease)
    }
    if (value.ab74215_pinotEpisodicThematic is Optional.Present) {
      writer.name("ab74215_pinotEpisodicThematic")
      AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74215_pinotEpisodicThematic)
    }
    if (value.pinotEpisodicPodcast is Optional.Present) {
      writer.name("pinotEpisodicPodcast")
      // pinotEpisodicPodcast is the last unprefixed episodic key. Only the multi-title billboard
      // block comes after it.
      PinotCapabilitiesEpisodicPodcastEntityTreatmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEpisodicPodcast)
    }
    // This is the last field, so it is also the last key in the object when present. Fields added
    // after it should follow the same guard-name-value sequence, so that an absent value stays off
    // the wire.
    if (value.ab_pinotMultiTitleBillboard is Optional.Present) {
      writer.name("ab_pinotMultiTitleBillboard")
      // AbPinotMultiTitleBillboardAdapter is declared below and writes only base and
      // capabilitiesByButton. This key's body never holds more than those two fields.
      AbPinotMultiTitleBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab_pinotMultiTitleBillboard)
    }
  }
}

// Adapters for the capability inputs this one writes that had no adapter of their own.
object PinotPrelaunchBillboardAdapter : Adapter<PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput> {
  /**
   * This is the same refusal as in the main adapter. The expression body throws before the reader
   * is touched, so no PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput is ever built from
   * JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Like the main adapter, this method writes only name/value pairs. The obj() wrapper at its call
   * site in NoConnectionError opens and closes the braces, and the keys come out in the order
   * base, capabilitiesByButton, canHandleClientSideTransitionsForLiveEvents.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // base is written through BaseInputAdapter with the full obj().nullable().present() chain.
      // Present(null) becomes "base": null, and Present(b) becomes a nested object.
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // capabilitiesByButton is encoded by RequestDataAdapter, and
      // AbPinotMultiTitleBillboardAdapter below uses the same pairing. A change to
      // RequestDataAdapter therefore affects both bodies.
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
    if (value.canHandleClientSideTransitionsForLiveEvents is Optional.Present) {
      writer.name("canHandleClientSideTransitionsForLiveEvents")
      // This field is a scalar, so there is no obj() and no braces. BooleanAdapter writes a bare
      // true or false, and with no nullable() in this chain, no step here writes null on its own.
      // For example, Present(true) produces "canHandleClientSideTransitionsForLiveEvents": true.
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleClientSideTransitionsForLiveEvents)
    }
  }
}
/**
 * Writes the small-game-update-with-app-icon input that NoConnectionError places under
 * "pinotSmallGameUpdateWithAppIcon". Like the other adapters here, it is output-only.
 */
object PinotSmallGameUpdateWithAppIconAdapter : Adapter<PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * At most two keys are emitted, base first and canHandleActions second. When both are Absent,
   * the caller's object is left as {}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // The wrappers unwrap Present, turn a null list into a JSON null, and then list() writes an
      // array, encoding each element with HandledActionAdapter in list order. For example, an
      // empty list writes "canHandleActions": [].
      HandledActionAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleActions)
    }
  }
}
/**
 * Writes the multi-title billboard input with the same base and capabilitiesByButton pair as the
 * prelaunch adapter, but without its Boolean flag.
 */
object AbPinotMultiTitleBillboardAdapter : Adapter<MultiTitleBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MultiTitleBillboardEntityTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * With both fields Present, the output is "base": {...} followed by "capabilitiesByButton":
   * {...}, and the braces are supplied by the caller's obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MultiTitleBillboardEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}

/**
 * Writes PinotCapabilitiesSectionTreatmentBaseInput, the `base` every section-treatment capability
 * input carries.
 */
object SectionBaseAdapter : Adapter<PinotCapabilitiesSectionTreatmentBaseInput> {
  /**
   * Reading is refused here as well, so this base input, and everything nested inside it, only
   * ever travels from client to request.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesSectionTreatmentBaseInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * capabilitiesByEntityTreatment is written first and maxTotalEntities second. This is where the
   * whole field list of NoConnectionError is written, one level down, inside the braces opened for
   * that key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesSectionTreatmentBaseInput) {
    if (value.capabilitiesByEntityTreatment is Optional.Present) {
      writer.name("capabilitiesByEntityTreatment")
      // obj() is what puts braces around NoConnectionError's name/value pairs. For example,
      // Present(x) where x has only pinotTextCard set writes "capabilitiesByEntityTreatment": {
      // "pinotTextCard": {...} }.
      NoConnectionError.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByEntityTreatment)
    }
    if (value.maxTotalEntities is Optional.Present) {
      writer.name("maxTotalEntities")
      // NullableIntAdapter already accepts null, so no separate nullable() is needed.
      // Present(null) writes "maxTotalEntities": null, Present(12) writes 12, and Absent leaves
      // the key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalEntities)
    }
  }
}
