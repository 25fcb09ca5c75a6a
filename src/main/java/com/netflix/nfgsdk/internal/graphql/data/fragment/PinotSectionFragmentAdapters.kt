/*
 * Converts three section fragments between JSON and their data classes. For a gallery,
 * GallerySectionAdapter reads an optional entities object through a buffered obj(true) wrapper.
 * EntitiesAdapter then takes __typename, rewinds, and lets PinotEntityConnectionAdapter read the
 * same object. For a multi-headline treatment, the top adapter reads the scalar fields and hands
 * each orientationMetadata element to OrientationMetadatumAdapter and the banner to BannerAdapter,
 * which passes artwork on to ArtworkAdapter. The billboard treatment holds only an id. Each
 * fromJson gathers fields in any order and checks required ones only after its loop, and each
 * toJson writes every key, with null values written explicitly.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

/**
 * fragment PinotGallerySection on PinotGallerySection { entities(...) { __typename ...PinotEntityConnection } }
 */
object GallerySectionAdapters {
  object GallerySectionAdapter : Adapter<PinotGallerySection> {
    /**
     * Only entities is selected, so an object without it gives a section whose entities is null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection {
      var entities: PinotGallerySection.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object because EntitiesAdapter rewinds it.
          0 -> entities = EntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent and JSON null entities both end as null, and no field at this level is checked with
      // missingField.
      return PinotGallerySection(entities = entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection) {
      writer.name("entities")
      // obj(true) here matches the wrapper used in fromJson.
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  /**
   * Reads the entities object in two passes. It must be reached through a buffered wrapper, as
   * GallerySectionAdapter does, because an unbuffered reader could not restart the object.
   */
  object EntitiesAdapter : Adapter<PinotGallerySection.Entities> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection.Entities {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      // PinotEntityConnectionAdapter reads from the start of the object, so this call must follow
      // the rewind.
      val pinotEntityConnection =
          PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only now, after both passes, so a missing one throws even when the
      // connection read succeeded.
      return PinotGallerySection.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = pinotEntityConnection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The connection's fields are written flat into the same object after __typename, matching
      // the two-pass read.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }
}

/**
 * fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline
 * orientationMetadata { orientation showGradient } banner { artwork(...) { url } } }
 */
object MultiHeadlineSectionTreatmentAdapters {
  /**
   * Only id is required, and every other field may be absent or null.
   */
  object MultiHeadlineSectionTreatmentAdapter : Adapter<PinotMultiHeadlineSectionTreatment> {
    /**
     * The when branches in fromJson use positions in this list, so reordering the list needs the
     * same change there.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<PinotMultiHeadlineSectionTreatment.OrientationMetadatum>? = null
      var banner: PinotMultiHeadlineSectionTreatment.Banner? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null as a whole, but each element goes through obj() without
          // nullable().
          3 -> orientationMetadata = OrientationMetadatumAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> banner = BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object holding only id gives headline, subHeadline, orientationMetadata
      // and banner all null, while one without id throws through missingField.
      return PinotMultiHeadlineSectionTreatment(
        id = id ?: missingField(reader, "id"),
        headline = headline,
        subHeadline = subHeadline,
        orientationMetadata = orientationMetadata,
        banner = banner
      )
    }

    /**
     * All five keys are written even when null, so the output always has the keys that fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      OrientationMetadatumAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }

  /**
   * Both fields of each element are required.
   */
  object OrientationMetadatumAdapter : Adapter<PinotMultiHeadlineSectionTreatment.OrientationMetadatum> {
    private val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.OrientationMetadatum {
      var orientation: com.netflix.nfgsdk.internal.graphql.data.type.Orientation? = null
      var showGradient: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The orientation is decoded by RequestTypeAdapters.OrientationAdapter rather than read
          // as a plain string.
          0 -> orientation = RequestTypeAdapters.OrientationAdapter.fromJson(reader, customScalarAdapters)
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element missing orientation or showGradient throws here. Nothing in this file catches
      // it, so the read of the whole treatment fails.
      return PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        orientation = orientation ?: missingField(reader, "orientation"),
        showGradient = showGradient ?: missingField(reader, "showGradient")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.OrientationMetadatum) {
      writer.name("orientation")
      RequestTypeAdapters.OrientationAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  /**
   * Banner has no required field, so an empty object gives a Banner whose artwork is null.
   */
  object BannerAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Banner> {
    private val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Banner {
      var artwork: PinotMultiHeadlineSectionTreatment.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // artwork may be JSON null, which nullable() turns into null.
          0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Banner(artwork = artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Banner) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  /**
   * Nothing is required at this level either: a missing or null url gives an Artwork whose url is
   * null.
   */
  object ArtworkAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Artwork> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Artwork(url = url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

/**
 * fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }
 */
object BillboardSectionTreatmentAdapters {
  /**
   * The billboard treatment carries only its id, which is required.
   */
  object BillboardSectionTreatmentAdapter : Adapter<PinotBillboardSectionTreatment> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBillboardSectionTreatment {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without id throws through missingField instead of giving an empty treatment.
      return PinotBillboardSectionTreatment(id = id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBillboardSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
