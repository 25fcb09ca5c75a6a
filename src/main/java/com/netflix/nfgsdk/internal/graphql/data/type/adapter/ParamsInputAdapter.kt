/*
 * Writes NGPSdkConfigParams as request input; its only output is the androidParams key, and
 * reading the type back is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfigParams

object ParamsInputAdapter : Adapter<NGPSdkConfigParams> {
  /**
   * NGPSdkConfigParams is only ever sent as input, so deserialising it throws instead of returning
   * an object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSdkConfigParams = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSdkConfigParams
  ) {
    // When priority is Present, it is written under androidParams as a nested object through
    // DeviceInfoInputAdapter with obj(). Present(null) gives androidParams: null, and Absent
    // leaves the object with no fields.
    if (value.priority is Optional.Present) {
      writer.name("androidParams")
      DeviceInfoInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.priority)
    }
  }
}
