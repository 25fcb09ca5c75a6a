/*
 * Serializes a CapabilitiesStandardContinueGameplayEntityTreatmentInput for an outgoing request by
 * writing its single base field. Decoding always throws because the type is only used as input.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesStandardContinueGameplayEntityTreatmentInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
public object PinotStandardContinueGameplayAdapter : Adapter<CapabilitiesStandardContinueGameplayEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesStandardContinueGameplayEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CapabilitiesStandardContinueGameplayEntityTreatmentInput,
  ) {
    // An Absent base writes nothing, so an obj() wrapper produces {}. A Present base goes through
    // present() and nullable() into BaseInputAdapter, and obj() adds braces around that nested
    // object.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
