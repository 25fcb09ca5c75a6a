/*
 * Writes NGPAndroidSdkConfigParams as request JSON, emitting up to ten optional device fields
 * inside an object the caller has already opened. Each field follows the same pattern: it is
 * skipped when its Optional is Absent. Otherwise the key is written and present() unwraps the
 * value for the nullable scalar adapter. Deserializing throws IllegalStateException, so this
 * adapter can only write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams

object DeviceInfoInputAdapter : Adapter<NGPAndroidSdkConfigParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPAndroidSdkConfigParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPAndroidSdkConfigParams
  ) {
    // Present(null) still writes the key followed by a JSON null, because NullableIntAdapter
    // accepts null; only Absent leaves the key out. For example, Present(4096) yields
    // "memoryInMB":4096.
    if (value.memoryInMB is Optional.Present) {
      writer.name("memoryInMB")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.memoryInMB)
    }

    if (value.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.manufacturer)
    }

    if (value.modelName is Optional.Present) {
      writer.name("modelName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modelName)
    }

    // osApi is the second of the two integer fields; the other eight fields go through
    // NullableStringAdapter.
    if (value.osApi is Optional.Present) {
      writer.name("osApi")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.osApi)
    }

    if (value.chipset is Optional.Present) {
      writer.name("chipset")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipset)
    }

    if (value.chipsetHardware is Optional.Present) {
      writer.name("chipsetHardware")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipsetHardware)
    }

    if (value.webViewPackageName is Optional.Present) {
      writer.name("webViewPackageName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webViewPackageName)
    }

    if (value.webViewVersionName is Optional.Present) {
      writer.name("webViewVersionName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webViewVersionName)
    }

    if (value.formFactor is Optional.Present) {
      writer.name("formFactor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formFactor)
    }

    // Keys are written in this fixed order, so the emitted field order always follows the order of
    // these checks, whichever fields are absent.
    if (value.nrdpDeviceModel is Optional.Present) {
      writer.name("nrdpDeviceModel")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.nrdpDeviceModel)
    }
  }
}
