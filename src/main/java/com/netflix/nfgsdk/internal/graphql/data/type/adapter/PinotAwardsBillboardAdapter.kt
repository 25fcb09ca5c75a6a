/*
 * Serializes an AwardsBillboardEntityTreatmentInput into JSON object fields for an outgoing
 * request, and decoding one always throws. toJson writes base first and capabilitiesByButton
 * second, each only when its Optional is Present. Each is written as a nested object: obj() puts
 * the braces around BaseInputAdapter's or RequestDataAdapter's fields.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AwardsBillboardEntityTreatmentInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Writes the same base and capabilitiesByButton fields as PinotCapabilitiesStandardEducationEntityTreatmentInput_InputAdapter, without
 * maxTotalButtons. The braces come from the caller's obj() wrapper.
 */
public object PinotAwardsBillboardAdapter : Adapter<AwardsBillboardEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwardsBillboardEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AwardsBillboardEntityTreatmentInput,
  ) {
    // An Absent base writes no key at all, while Present(null) passes through nullable() and
    // writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // If both fields are Absent, nothing is written here, so an obj() wrapper around this
      // adapter produces {}.
      RequestDataAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
