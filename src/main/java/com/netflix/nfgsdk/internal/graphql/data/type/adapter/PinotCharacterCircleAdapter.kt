/*
 * Serializes CharacterCircleTreatmentInput for requests, writing an optional base key whose value
 * BaseInputAdapter fills in. Reading always throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CharacterCircleTreatmentInput

/**
 * Declared internal, so only code in the same module can reference this adapter.
 */
internal object PinotCharacterCircleAdapter : Adapter<CharacterCircleTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharacterCircleTreatmentInput {
    // Reading is rejected because input objects are only serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CharacterCircleTreatmentInput) {
    // Skipping Absent omits the key; nullable() lets Present(null) write null instead of failing.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() adds the braces around BaseInputAdapter's fields, because that adapter's toJson
      // writes only the keys.
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
