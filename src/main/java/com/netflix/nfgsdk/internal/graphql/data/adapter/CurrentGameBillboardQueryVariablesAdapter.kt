/*
 * Serializes the billboard query's one variable into a variables object the caller has already
 * opened, handing the image-parameter input to ImageParamsInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

/**
 * No beginObject or endObject is called here, so writer must already be inside an open JSON object
 * when serializeVariables runs.
 */
object CurrentGameBillboardQueryVariablesAdapter {
    /**
     * Writes only the imageParamsForAnimatedGameBillboard variable. obj() wraps the
     * ImageParamsInputAdapter output in its own JSON object.
     */
    @JvmStatic
    fun serializeVariables(writer: JsonWriter, value: CurrentGameBillboardQuery, customScalarAdapters:
    CustomScalarAdapters) {
        writer.name("imageParamsForAnimatedGameBillboard")
        ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
            value.imageParamsForAnimatedGameBillboard)
    }
}
