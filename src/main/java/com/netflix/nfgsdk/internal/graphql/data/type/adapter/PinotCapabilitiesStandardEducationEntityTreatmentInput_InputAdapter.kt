/*
 * Serializes a PinotCapabilitiesStandardEducationEntityTreatmentInput into JSON fields for an
 * outgoing request, and decoding one always throws. toJson visits base, capabilitiesByButton and
 * maxTotalButtons in that order, and writes each one only when it is Present. The two object
 * fields are nested through obj(), and the count is written as a plain nullable integer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardEducationEntityTreatmentInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Writes PinotCapabilitiesStandardEducationEntityTreatmentInput's fields without braces, because callers wrap the adapter with obj().
 * Each field is emitted only when Present.
 */
public object PinotCapabilitiesStandardEducationEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesStandardEducationEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesStandardEducationEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesStandardEducationEntityTreatmentInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
    // Example: with base Absent, capabilitiesByButton Present with an object and maxTotalButtons
    // Present(3), the output is "capabilitiesByButton":{...},"maxTotalButtons":3 with no base key.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
    if (value.maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      // No range check is made: any Int, including zero or a negative, is written as given, and
      // Present(null) writes null.
      NullableIntAdapter.present()
        .toJson(writer, customScalarAdapters, value.maxTotalButtons)
    }
  }
}
