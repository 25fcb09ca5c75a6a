/*
 * Serializes a SyntheticAllocationPayload input object into request JSON and supports writing
 * only, since reading throws. The four optional fields are written in a fixed order: appVersion,
 * appVersionState, osVersion, sdkVersion. Three of them are strings written through
 * NullableStringAdapter, and appVersionState is delegated to AppVersionState_ResponseAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppVersionState_ResponseAdapter

object SyntheticAllocationPayload_InputAdapter : Adapter<SyntheticAllocationPayload> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      SyntheticAllocationPayload {
    // Reading this input type from JSON is refused with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: SyntheticAllocationPayload
  ) {
    // Each field follows the same rule: Absent omits the key, and Present writes it. For example,
    // if only appVersion is Present(null), the output inside the already-open object is just
    // "appVersion": null.
    if(value.appVersion is Optional.Present) {
      writer.name("appVersion")
      // NullableStringAdapter already accepts null, so present() is the only wrapper needed to
      // unwrap the Optional.
      NullableStringAdapter.present().toJson(writer, adapters, value.appVersion)
    }
    if(value.appVersionState is Optional.Present) {
      writer.name("appVersionState")
      // appVersionState needs an explicit nullable() so that Present(null) is written as JSON
      // null.
      AppVersionState_ResponseAdapter.nullable().present().toJson(writer, adapters, value.appVersionState)
    }
    if(value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.present().toJson(writer, adapters, value.osVersion)
    }
    if(value.sdkVersion is Optional.Present) {
      writer.name("sdkVersion")
      NullableStringAdapter.present().toJson(writer, adapters, value.sdkVersion)
    }
  }
}
