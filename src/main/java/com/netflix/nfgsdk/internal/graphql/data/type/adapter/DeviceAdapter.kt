/*
 * Writes a Device as request input, emitting its one optional field base only when it is set.
 * Reading a Device throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Device

public object DeviceAdapter : Adapter<Device> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Device {
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Device
    ) {
        // When base is Present, nullable() writes a present null as JSON null. A non-null value
        // gets braces from obj() and its fields from CanHandleActionsInputAdapter. When base is
        // Absent, the key is left out entirely.
        if (value.base is Optional.Present) {
            writer.name("base")
            CanHandleActionsInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
