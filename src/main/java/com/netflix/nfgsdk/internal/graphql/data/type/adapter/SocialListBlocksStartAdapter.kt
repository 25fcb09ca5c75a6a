package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Has one optional field and one required field. Only fields are written here, and the braces come
 * from the caller's obj().
 */
public object OptionsInputAdapter : Adapter<SocialListBlocksStart> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialListBlocksStart {
    // Input objects are only serialized, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialListBlocksStart,
  ) {
    // Skipped when Absent, and written as null when Present(null).
    if (value.pageCapabilities is Optional.Present) {
      writer.name("pageCapabilities")
      PageCapabilitiesInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.pageCapabilities)
    }
    // path is required, so it is written unconditionally. StringAdapter takes a non-null String,
    // so a null cannot reach the JSON.
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
