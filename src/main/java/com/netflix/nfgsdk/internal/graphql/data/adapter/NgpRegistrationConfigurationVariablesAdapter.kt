/*
 * Writes the two variables of NgpRegistrationConfigurationMutation, options then locale, as
 * name/value pairs into a JSON object that the caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StoreInfoAdapter

/**
 * Writes the variables of NgpRegistrationConfigurationMutation.
 */
object NgpRegistrationConfigurationVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: NgpRegistrationConfigurationMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("options")
    // obj() writes the braces around the fields StoreInfoAdapter emits, so options is nested as
    // its own JSON object.
    StoreInfoAdapter.obj().toJson(writer, customScalarAdapters, value.options)
    writer.name("locale")
    // A null locale is still written, as an explicit JSON null rather than an omitted key.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
