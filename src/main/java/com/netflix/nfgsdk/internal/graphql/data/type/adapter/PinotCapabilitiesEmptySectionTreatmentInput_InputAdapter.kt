package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEmptySectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Writes only base, using MetricsBaseInputAdapter. The caller's obj() wrapper supplies the braces.
 */
public object PinotCapabilitiesEmptySectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesEmptySectionTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEmptySectionTreatmentInput {
    // Input types are never read back, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEmptySectionTreatmentInput,
  ) {
    // Absent leaves no key, and Present(null) writes an explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
