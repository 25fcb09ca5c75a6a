/*
 * Serializes a GrowthContextInput into the fields of a JSON object for an outgoing GraphQL
 * request, and fails if asked to decode one. toJson checks the four Optional fields in a fixed
 * order. It writes a field's name and value only when that field is Present, so an Absent field
 * leaves no key, while Present(null) writes an explicit null. toJson writes no braces of its own
 * around these fields. Callers therefore wrap this adapter with obj(), the same way
 * growthInputNode is nested below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GrowthInputNodeInputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
public object ContextInputAdapter : Adapter<GrowthContextInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthContextInput {
    // Decoding this input type always throws, so a response can never produce a GrowthContextInput
    // through this adapter.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GrowthContextInput,
  ) {
    if (value.growthInputNode is Optional.Present) {
      writer.name("growthInputNode")
      // obj() puts braces around GrowthInputNodeInputAdapter's fields, nullable() lets a null
      // inside Present come out as JSON null, and present() unwraps the Optional, which the
      // Present check above guarantees it can do.
      GrowthInputNodeInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.growthInputNode)
    }
    if (value.growthAction is Optional.Present) {
      writer.name("growthAction")
      GrowthActionAdapter.nullable().present()
        .toJson(writer, customScalarAdapters, value.growthAction)
    }
    if (value.growthActionName is Optional.Present) {
      writer.name("growthActionName")
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.growthActionName)
    }
    // Example: sessionId Present("s1") with every other field Absent writes only "sessionId":"s1".
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.sessionId)
    }
  }
}
