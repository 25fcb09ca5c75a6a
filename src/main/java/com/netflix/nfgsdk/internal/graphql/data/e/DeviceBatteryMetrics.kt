package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.CpuFrequencyMetricsCollectorInputAdapter

object DeviceBatteryMetrics {
  fun serializeVariables(
    writer: JsonWriter,
    profiler: CpuFrequencyMetricsCollector,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Only the single "input" field is written here, into an object the caller opens and closes.
    writer.name("input")
    CpuFrequencyMetricsCollectorInputAdapter.obj(false).toJson(writer, customScalarAdapters,
        profiler.input)
  }
}
