package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AnimatedGameBillboardOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

object AnimatedGameBillboardVariablesAdapter {
    /**
     * Writes only the imageParamsForAnimatedGameBillboard variable. obj() wraps the
     * ImageParamsInputAdapter output in its own JSON object.
     */
    @JvmStatic
    fun writeImageParams(writer: JsonWriter, value: AnimatedGameBillboardOperation, customScalarAdapters:
    CustomScalarAdapters) {
        writer.name("imageParamsForAnimatedGameBillboard")
        ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
            value.imageParamsForAnimatedGameBillboard)
    }
}
