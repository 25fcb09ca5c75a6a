/*
 * Serializes the standard categorical chip treatment input into request JSON. It writes up to two
 * optional keys in fixed order: base through BaseInputAdapter, then capabilitiesBySection through
 * DebugInfoAdapter. Parsing the type throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput

internal object WriteEventCommandInputAdapter : Adapter<PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput) {
    // Each key is checked on its own, so either, both or neither may appear; with only
    // capabilitiesBySection present, the output holds that one key.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      // Unlike base, this chain has no nullable() step, so the present value goes to
      // DebugInfoAdapter as a non-null object.
      DebugInfoAdapter.obj().present().toJson(writer, customScalarAdapters, value.capabilitiesBySection)
    }
  }
}
