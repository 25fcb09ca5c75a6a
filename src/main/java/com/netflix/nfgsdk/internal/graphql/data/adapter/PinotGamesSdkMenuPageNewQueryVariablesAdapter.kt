package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OptionsInputAdapter

/**
 * Writes the home page variables in a fixed order. rows and cols are plain Ints. A null options,
 * cursor or version is written as JSON null, not left out.
 */
object PinotGamesSdkMenuPageNewQueryVariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        query: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("options")
        OptionsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, query.options)
        writer.name("rows")
        IntAdapter.toJson(writer, customScalarAdapters, query.rows)
        writer.name("cols")
        IntAdapter.toJson(writer, customScalarAdapters, query.cols)
        writer.name("rowCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, query.rowCursor)
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, query.entityCursor)
        writer.name("pageVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, query.pageVersion)
        writer.name("sectionVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, query.sectionVersion)
        // Both image parameter objects use obj() without nullable(), so the query must always
        // supply them, unlike options.
        writer.name("imageParamsForBoxart")
        ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, query.imageParamsForBoxart)
        writer.name("imageParamsForAppIcon")
        ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, query.imageParamsForAppIcon)
    }
}
