/*
 * Writes a PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput into a GraphQL request as
 * bare fields, with base nested through SectionBaseAdapter. There is no beginObject or endObject
 * here, so the caller must already have opened the enclosing object. Responses are never read with
 * this adapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput

public object PinotTextButtonWithChevronInputAdapter : Adapter<PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput> {
  /**
   * Parsing always throws IllegalStateException, so this adapter is only usable for writing
   * requests.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  /**
   * base is the only field, and it is written only when Present.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput,
  ) {
    if (value.base is Optional.Present) {
      // The key has to go out before its value. For Present(null), nullable() writes an explicit
      // JSON null.
      writer.name("base")
      // present() unwraps the Optional, and obj() wraps FTLSessionAdapter's fields in their own
      // nested object.
      SectionBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
