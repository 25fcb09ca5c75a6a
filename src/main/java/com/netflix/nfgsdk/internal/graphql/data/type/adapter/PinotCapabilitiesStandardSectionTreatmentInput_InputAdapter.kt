package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotBackgroundKind

/**
 * Writes PinotCapabilitiesStandardSectionTreatmentInput. Its base goes through AppBaseInputAdapter rather than
 * EventBaseInputAdapter.
 */
object PinotCapabilitiesStandardSectionTreatmentInput_InputAdapter: Adapter<PinotCapabilitiesStandardSectionTreatmentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesStandardSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: PinotCapabilitiesStandardSectionTreatmentInput
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, adapters,
          value.base)
    }

    if (value.canHandleBackgroundKinds is Optional.Present) {
      writer.name("canHandleBackgroundKinds")
      // nullable() covers the list itself, so a Present(null) list is written as null and an empty
      // list as []. Element nullability comes from BackgroundKindAdapter.
      BackgroundKindAdapter.list().present()
          .toJson(writer, adapters, value.canHandleBackgroundKinds)
    }
  }
}

/**
 * Reads and writes the PinotBackgroundKind enum as its raw string.
 */
object BackgroundKindAdapter : Adapter<PinotBackgroundKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBackgroundKind =
      PinotBackgroundKind.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBackgroundKind) {
    writer.value(value.rawValue)
  }
}
