package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEpisodicBillboardEntityTreatmentInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Writes the same two optional fields as ButtonCapabilitiesInputAdapter. Only fields are written
 * here, and the braces come from the caller's obj().
 */
public object PinotCapabilitiesEpisodicBillboardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesEpisodicBillboardEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEpisodicBillboardEntityTreatmentInput {
    // Decoding an input type always throws, since it is only sent.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEpisodicBillboardEntityTreatmentInput,
  ) {
    // Absent omits the key entirely, while Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
    // Nested input objects need obj() so that their own fields get enclosing braces.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
