/*
 * Writes a by-section capabilities input as a run of optional keys, one per section kind, and
 * hands each value to a section adapter that writes that section's own fields. The top adapter and
 * the four section adapters after it follow one pattern: check each Optional, write the key, then
 * pass the value to a wrapper chain that opens an object, allows null and unwraps the Optional.
 * Several section adapters share PinotCapabilitiesSectionBaseInput_InputAdapter for their base
 * field. None of them can read JSON, and every fromJson here throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesSingleItemSectionInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesZeroItemsSectionInput_InputAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesSectionBaseInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesContainerSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGallerySectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesNestedCarouselSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesListSectionInput

/**
 * Serializes PinotCapabilitiesBySectionInput but can't read it back. toJson writes only name/value pairs, so the
 * enclosing object must already be open; the obj() wrappers used for each field arrange that for
 * nested values.
 */
object DebugInfoAdapter : Adapter<PinotCapabilitiesBySectionInput> {
    /**
     * Any attempt to parse this type fails at once with an IllegalStateException rather than
     * returning a partial value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBySectionInput = throw IllegalStateException("Input type used in output position")
    /**
     * Keys come out in the order of the checks below; for example, with only pinotGallery and
     * pinotList Present the output is "pinotGallery": {...}, "pinotList": {...} and no other keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesBySectionInput) {
        // The name and value calls belong together inside the check, since a key with no value
        // after it is not valid JSON.
        if (value.pinotCarousel is Optional.Present) {
            writer.name("pinotCarousel")
            // The chain is applied outside in: present() unwraps the Optional, nullable() writes a
            // literal null for Present(null), and obj() wraps a non-null value in braces before
            // CarouselAdapter writes its fields.
            CarouselAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCarousel)
        }
        if (value.pinotGallery is Optional.Present) {
            writer.name("pinotGallery")
            GalleryAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotGallery)
        }
        if (value.pinotList is Optional.Present) {
            writer.name("pinotList")
            PinotListAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotList)
        }
        if (value.pinotSingleItem is Optional.Present) {
            writer.name("pinotSingleItem")
            PinotCapabilitiesSingleItemSectionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotSingleItem)
        }
        if (value.pinotZeroItems is Optional.Present) {
            writer.name("pinotZeroItems")
            PinotCapabilitiesZeroItemsSectionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotZeroItems)
        }
        if (value.pinotNestedCarousel is Optional.Present) {
            writer.name("pinotNestedCarousel")
            NestedCarouselAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotNestedCarousel)
        }
        // Keys that carry a prefix are written exactly as the properties are named, prefix
        // included.
        if (value.ab71816_pinotContainer is Optional.Present) {
            writer.name("ab71816_pinotContainer")
            ContainerAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab71816_pinotContainer)
        }
        if (value.ab74220_pinotHawkinsFlexLayout is Optional.Present) {
            writer.name("ab74220_pinotHawkinsFlexLayout")
            ChildSectionCapabilitiesInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74220_pinotHawkinsFlexLayout)
        }
    }
}

// Adapters for the capability inputs this one writes that had no adapter of their own.
object GalleryAdapter : Adapter<PinotCapabilitiesGallerySectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesGallerySectionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesGallerySectionInput) {
    // base and canHandleInfiniteScroll are independent: either, both or neither may appear, and
    // each Absent Optional leaves no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      PinotCapabilitiesSectionBaseInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleInfiniteScroll is Optional.Present) {
      writer.name("canHandleInfiniteScroll")
      // There is no obj() here because the flag is a bare JSON boolean, and Present(null) writes
      // null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleInfiniteScroll)
    }
  }
}
object PinotListAdapter : Adapter<PinotCapabilitiesListSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesListSectionInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes at most one key, so when the value is Absent the enclosing section object stays empty.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesListSectionInput) {
    if (value.locale is Optional.Present) {
      writer.name("base")
      PinotCapabilitiesSectionBaseInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.locale)
    }
  }
}
object NestedCarouselAdapter : Adapter<PinotCapabilitiesNestedCarouselSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesNestedCarouselSectionInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * With base Absent nothing is written, so the nested carousel object opened by DebugInfoAdapter
   * comes out as {}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesNestedCarouselSectionInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      PinotCapabilitiesSectionBaseInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
object ContainerAdapter : Adapter<CapabilitiesContainerSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesContainerSectionInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Reached through DebugInfoAdapter for ab71816_pinotContainer, and writes inside the braces that
   * adapter's obj() wrapper opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesContainerSectionInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      PinotCapabilitiesSectionBaseInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
