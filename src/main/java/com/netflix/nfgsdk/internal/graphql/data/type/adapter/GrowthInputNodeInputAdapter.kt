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
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputNode

/**
 * Writes GrowthInputNode. All three fields are optional and are written in this order when
 * Present.
 */
object GrowthInputNodeInputAdapter: Adapter<GrowthInputNode> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GrowthInputNode =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: GrowthInputNode
  ) {
    if (value.inputNode is Optional.Present) {
      writer.name("inputNode")
      // NullableStringAdapter already accepts null, so no nullable() wrapper is needed here.
      // Present(null) still writes null.
      NullableStringAdapter.present().toJson(writer, adapters, value.inputNode)
    }

    if (value.inputUserJourneyNode is Optional.Present) {
      writer.name("inputUserJourneyNode")
      UserJourneyNodeAdapter.obj().nullable().present().toJson(writer, adapters,
          value.inputUserJourneyNode)
    }

    // nodeType goes through NodeTypeAdapter without obj(), unlike the object-valued fields
    // elsewhere.
    if (value.nodeType is Optional.Present) {
      writer.name("nodeType")
      NodeTypeAdapter.nullable().present().toJson(writer, adapters, value.nodeType)
    }
  }
}
