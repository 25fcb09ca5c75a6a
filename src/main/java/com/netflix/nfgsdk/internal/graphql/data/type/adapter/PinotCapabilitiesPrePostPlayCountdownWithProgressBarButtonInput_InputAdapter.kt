/*
 * Serializes a PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput for an outgoing
 * request, and decoding one always throws. The only field written is base. Its value comes from
 * the input's set() result and is nested through CanHandleActionsInputAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "unused")
/**
 * Writes PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput's fields only. The enclosing braces come from the caller's obj() wrapper, the same
 * way base is nested below.
 */
public object PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput_InputAdapter : Adapter<PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput,
  ) {
    // set() is called once and kept in a local, so the Present check and the write below use the
    // same Optional.
    val base = value.set()
    if (base is Optional.Present) {
      writer.name("base")
      // Example: Present(null) writes "base": null. Present of an object writes "base" followed by
      // that object's fields inside braces added by obj(). Absent writes nothing.
      CanHandleActionsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, base)
    }
  }
}
