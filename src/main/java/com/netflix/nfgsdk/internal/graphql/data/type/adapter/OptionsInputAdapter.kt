/*
 * Serializes a nested input object into GraphQL input JSON: OptionsInputAdapter writes
 * pageCapabilities via PageCapabilitiesInputAdapter, whose base goes via PageBaseInputAdapter,
 * which adds capabilitiesBySection via DebugInfoAdapter plus number and boolean flags. Each
 * adapter writes only names and values, and obj() on a nested adapter supplies that object's
 * braces. Every optional key is skipped when Absent, and all three fromJson methods throw
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesSdkHomePageInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Has one optional field and one required field. Only fields are written here, and the braces come
 * from the caller's obj().
 */
public object OptionsInputAdapter : Adapter<PinotGamesSdkHomeRequestOptionsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkHomeRequestOptionsInput {
    // Input objects are only serialized, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Key order is fixed: pageCapabilities, if present, then path. The caller must already have
   * opened the enclosing object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotGamesSdkHomeRequestOptionsInput,
  ) {
    // Skipped when Absent, and written as null when Present(null).
    if (value.pageCapabilities is Optional.Present) {
      writer.name("pageCapabilities")
      // obj() puts braces around the fields PageCapabilitiesInputAdapter emits, and present()
      // unwraps the Optional.Present that the check above guarantees.
      PageCapabilitiesInputAdapter.obj().present()
        .toJson(writer, customScalarAdapters, value.pageCapabilities)
    }
    // path is required, so it is written unconditionally. StringAdapter takes a non-null String,
    // so a null cannot reach the JSON.
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}

// Adapters for the capability inputs this one writes that had no adapter of their own.
object PageCapabilitiesInputAdapter : Adapter<PinotCapabilitiesGamesSdkHomePageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesGamesSdkHomePageInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes at most one key, base; with base Absent the caller's obj() produces an empty object {}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesGamesSdkHomePageInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // nullable() lets Present(null) write "base": null; otherwise PageBaseInputAdapter's fields
      // are wrapped in braces by obj().
      PageBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
/**
 * Each of the seven keys is checked and written on its own, so any subset can appear, always in
 * the order below.
 */
object PageBaseInputAdapter : Adapter<PinotCapabilitiesPageBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPageBaseInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Example: maxTotalSections = Present(10) with everything else Absent writes just
   * "maxTotalSections": 10 inside the braces from obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPageBaseInput) {
    if (value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      // capabilitiesBySection is an object, so it goes through obj() and nullable();
      // DebugInfoAdapter's fields land inside their own braces.
      DebugInfoAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesBySection)
    }
    if (value.maxTotalSections is Optional.Present) {
      writer.name("maxTotalSections")
      // NullableIntAdapter accepts null, so Present(null) writes an explicit null instead of
      // dropping the key.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalSections)
    }
    if (value.viewportWidthInBoxshots is Optional.Present) {
      writer.name("viewportWidthInBoxshots")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.viewportWidthInBoxshots)
    }
    if (value.canSupportForcedRefresh is Optional.Present) {
      writer.name("canSupportForcedRefresh")
      // The five boolean flags follow the same pattern with NullableBooleanAdapter: true, false or
      // null when Present, nothing when Absent.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canSupportForcedRefresh)
    }
    if (value.canHandlePlayingCloudGames is Optional.Present) {
      writer.name("canHandlePlayingCloudGames")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandlePlayingCloudGames)
    }
    if (value.canHandlePlayingLiveOnChannelEvents is Optional.Present) {
      writer.name("canHandlePlayingLiveOnChannelEvents")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandlePlayingLiveOnChannelEvents)
    }
    if (value.canHandleLiveOnChannelEventState is Optional.Present) {
      writer.name("canHandleLiveOnChannelEventState")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleLiveOnChannelEventState)
    }
  }
}
