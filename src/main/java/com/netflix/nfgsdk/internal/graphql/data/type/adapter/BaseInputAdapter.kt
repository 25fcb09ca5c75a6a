/*
 * Serializes the shared base input into an object that the caller has opened. Its one optional
 * field, canHandleEntityKinds, is written as a JSON array of enum strings. An Absent field writes
 * nothing, and parsing throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotEntityKind_ResponseAdapter

/**
 * Writes PinotCapabilitiesEntityTreatmentBaseInput, the `base` every entity-treatment capability
 * input carries.
 */
object BaseInputAdapter : Adapter<PinotCapabilitiesEntityTreatmentBaseInput> {
  /**
   * Fails on every call, so only toJson is usable.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEntityTreatmentBaseInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEntityTreatmentBaseInput,
  ) {
    if (value.canHandleEntityKinds is Optional.Present) {
      writer.name("canHandleEntityKinds")
      // Outer to inner: present() unwraps the Optional, nullable() allows a null list, list()
      // writes an array, and the inner nullable() allows null entries. For example, a two-entry
      // list whose second entry is null writes a two-element array ending in null.
      PinotEntityKind_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.canHandleEntityKinds)
    }
  }
}
