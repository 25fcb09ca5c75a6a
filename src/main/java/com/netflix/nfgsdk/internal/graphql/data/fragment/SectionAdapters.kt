/*
 * Converts section fragment objects between Apollo JSON and SectionData, including the nested
 * logging data and section treatment. SectionAdapter reads the plain fields in one pass. It then
 * uses the __typename it found to rewind the reader once for each matching concrete type, handing
 * the whole object to that type's fragment adapter. SectionTreatmentAdapter repeats the same
 * two-pass scheme for treatments. Because of these rewinds, each reader must sit inside a
 * rewindable object, which is why the nested treatment is read through obj(true). Writing mirrors
 * reading: the fixed base fields go first, then each non-null fragment appends its fields to the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotZeroItemsSection as ZeroItemsSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSingleItemSection as SingleItemSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection as CarouselSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotGallerySection as GallerySectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment as StandardSectionTreatmentData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineSectionTreatmentData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBillboardSectionTreatment as BillboardSectionTreatmentData

object SectionAdapters {
  object SectionAdapter : Adapter<SectionData> {
    /**
     * Order matters here: selectName returns an index into this list, and read matches each index
     * by position in its when branches, so inserting a name shifts every branch after it.
     */
    private val NAMES: List<String> =
        listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString",
            "sectionTreatment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionData = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionData,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Expects the reader to be inside the object already, opened by the obj() wrapper or by the
     * caller, and to support rewind. Fields absent from the JSON stay null until the
     * required-field checks below.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionData {
      var typename: String? = null
      var id: String? = null
      var sectionId: String? = null
      var version: String? = null
      var loggingData: SectionData.LoggingData? = null
      var displayString: String? = null
      var sectionTreatment: SectionData.SectionTreatment? = null
      // This is a single pass over the object; any selectName result other than 0 to 6 ends the
      // loop.
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> loggingData =
              TrackAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so SectionTreatmentAdapter.read can rewind it;
          // TrackAdapter never rewinds, so plain obj() is enough for loggingData.
          6 -> sectionTreatment =
              SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name must be known before any fragment can be chosen, so its absence fails at
      // once with IllegalStateException rather than through missingField.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching inline fragment re-reads the object from the start
      val zeroItems: ZeroItemsSectionData? = if (possibleTypes("PinotZeroItemsSection").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind moves back to the start of the current object, so the fragment adapter also sees
        // the fields already consumed by the loop above.
        reader.rewind()
        ItemAdapters.ItemIdAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      val singleItem: SingleItemSectionData? = if (possibleTypes("PinotSingleItemSection").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        InvalidateAdapters.InvalidateAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      // With __typename PinotCarouselSection only this check passes, so pinotCarouselSection is
      // set and the other four fragment fields stay null; a typename that matches none of the five
      // leaves all of them null.
      val carousel: CarouselSectionData? = if (possibleTypes("PinotCarouselSection").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        PinotCarouselSectionImpl_ResponseAdapter.EntitiesAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      val gallery: GallerySectionData? = if (possibleTypes("PinotGallerySection").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        GallerySectionAdapters.GallerySectionAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      // PinotListSection has no alias import, so the type of list is inferred from the adapter's
      // return value.
      val list = if (possibleTypes("PinotListSection").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        PinotListSectionAdapters.PinotListSectionAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      // Required fields are checked only after the fragment reads, so a fragment adapter's own
      // error can surface before a missing id is reported. missingField throws, so id and
      // sectionId are non-null when the result is built.
      if (id == null) {
        missingField(reader, "id")
      }

      if (sectionId == null) {
        missingField(reader, "sectionId")
      }

      // Example: {"__typename":"X","id":"a"} matches no fragment and then throws for sectionId;
      // adding "sectionId":"s" yields a SectionData whose nullable fields and fragments are all
      // null.
      return SectionData(
        __typename = typename,
        id = id,
        sectionId = sectionId,
        version = version,
        loggingData = loggingData,
        displayString = displayString,
        sectionTreatment = sectionTreatment,
        pinotZeroItemsSection = zeroItems,
        pinotSingleItemSection = singleItem,
        pinotCarouselSection = carousel,
        pinotGallerySection = gallery,
        pinotListSection = list
      )
    }

    /**
     * Writes names and values only; opening and closing the enclosing object is left to the
     * caller. Null nullable fields are still written, as JSON null, while null fragments are
     * skipped entirely.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("sectionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)

      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)

      writer.name("loggingData")
      TrackAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)

      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

      writer.name("sectionTreatment")
      SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.sectionTreatment)

      // Each present fragment adapter is called directly, with no field name before it, so its
      // output lands in this same object after the base fields.
      value.pinotZeroItemsSection?.let { ItemAdapters.ItemIdAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotSingleItemSection?.let { InvalidateAdapters.InvalidateAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotCarouselSection?.let { PinotCarouselSectionImpl_ResponseAdapter.EntitiesAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotGallerySection?.let { GallerySectionAdapters.GallerySectionAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotListSection?.let { PinotListSectionAdapters.PinotListSectionAdapter.toJson(writer, customScalarAdapters, it) }

    }
  }

  /**
   * Reads and writes the object behind sectionTreatment, which carries only __typename as a plain
   * field; everything else comes from the treatment fragments chosen by type.
   */
  object SectionTreatmentAdapter : Adapter<SectionData.SectionTreatment> {
    private val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionData.SectionTreatment = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionData.SectionTreatment,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Needs a rewindable reader, which the obj(true) wrapper in SectionAdapter provides.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionData.SectionTreatment {
      var typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as in SectionAdapter: without a type name no treatment can be picked, so this
      // throws IllegalStateException.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching inline fragment re-reads the object from the start
      val standard: StandardSectionTreatmentData? = if (possibleTypes("PinotStandardSectionTreatment").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        IdFragmentAdapters.IdFragmentAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      // At most one of the three treatment checks passes for a given typename, since each lists a
      // single type; an unknown typename yields a SectionTreatment holding only __typename.
      val multiHeadline: MultiHeadlineSectionTreatmentData? = if (possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        MultiHeadlineSectionTreatmentAdapters.MultiHeadlineSectionTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      val billboard: BillboardSectionTreatmentData? = if (possibleTypes("PinotBillboardSectionTreatment").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        BillboardSectionTreatmentAdapters.BillboardSectionTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }else {
        null
      }

      return SectionData.SectionTreatment(
        __typename = typename,
        pinotStandardSectionTreatment = standard,
        pinotMultiHeadlineSectionTreatment = multiHeadline,
        pinotBillboardSectionTreatment = billboard
      )
    }

    /**
     * Only __typename is written by name; each non-null treatment fragment then writes its fields
     * into the same object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionData.SectionTreatment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.pinotStandardSectionTreatment?.let { IdFragmentAdapters.IdFragmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotMultiHeadlineSectionTreatment?.let { MultiHeadlineSectionTreatmentAdapters.MultiHeadlineSectionTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotBillboardSectionTreatment?.let { BillboardSectionTreatmentAdapters.BillboardSectionTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Maps loggingData; both fields are optional and unchecked, so {} becomes LoggingData(trackId =
   * null, feature = null).
   */
  object TrackAdapter : Adapter<SectionData.LoggingData> {
    private val NAMES: List<String> = listOf("trackId", "feature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionData.LoggingData = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionData.LoggingData,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionData.LoggingData {
      var trackId: Int? = null
      var feature: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SectionData.LoggingData(
        trackId = trackId,
        feature = feature
      )
    }

    /**
     * Always emits both names, writing JSON null for a missing value, so reading {} and writing it
     * back gives {"trackId":null,"feature":null}.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionData.LoggingData,
    ) {
      writer.name("trackId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)

      writer.name("feature")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
  }
}
