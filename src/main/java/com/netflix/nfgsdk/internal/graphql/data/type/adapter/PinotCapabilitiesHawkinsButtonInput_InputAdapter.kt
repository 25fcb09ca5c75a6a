/*
 * Serializes a PinotCapabilitiesHawkinsButtonInput for an outgoing request, and writes at most the
 * one base field. Decoding always throws because the type is only used as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CanHandleActionsInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsButtonInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Writes only base, using CanHandleActionsInputAdapter rather than BaseInputAdapter. The braces come from
 * the caller's obj() wrapper.
 */
public object PinotCapabilitiesHawkinsButtonInput_InputAdapter : Adapter<PinotCapabilitiesHawkinsButtonInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesHawkinsButtonInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesHawkinsButtonInput,
  ) {
    // When base is Absent, no key is written and an obj() wrapper produces {}. When it is Present,
    // CanHandleActionsInputAdapter's fields are nested inside braces from obj(), and nullable()
    // turns Present(null) into "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional with getOrThrow, so calling it with Absent would throw; the
      // Present check above keeps that from happening.
      CanHandleActionsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
