package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSingleItemSectionInput

/**
 * Writes the object's fields only; the braces come from obj() or from the caller.
 */
public object PinotCapabilitiesSingleItemSectionInput_InputAdapter : Adapter<PinotCapabilitiesSingleItemSectionInput> {

  /**
   * Input objects are only ever sent, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesSingleItemSectionInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesSingleItemSectionInput,
  ) {
    // Absent leaves the key out; Present(null) writes an explicit JSON null.
    if (value.base is Optional.Present) {
      writer.name("base")

      // The chain runs outside-in: unwrap the Optional, write null if empty, else wrap the nested
      // fields in braces.
      PinotCapabilitiesSectionBaseInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
