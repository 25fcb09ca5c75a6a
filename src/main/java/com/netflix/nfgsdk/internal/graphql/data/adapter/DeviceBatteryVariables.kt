package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeviceBatteryInputAdapter

/**
 * Writes the variables of [DeviceBatteryMutation].
 */
object DeviceBatteryVariables {
    /**
     * The input object is written under the single variable name "input". Its fields come from
     * DeviceBatteryInputAdapter.
     */
    @JvmStatic
    fun write(
        writer: JsonWriter,
        collector: DeviceBatteryMutation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("input")
        DeviceBatteryInputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            collector.input
        )
    }
}
