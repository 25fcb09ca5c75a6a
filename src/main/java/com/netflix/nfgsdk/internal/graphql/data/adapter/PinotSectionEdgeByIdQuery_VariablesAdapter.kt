package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

/**
 * Writes the variables in a fixed order. A null entityCursor or sectionVersion is written as JSON
 * null, not left out.
 */
object PinotSectionEdgeByIdQuery_VariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        query: com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("cols")
        IntAdapter.toJson(writer, customScalarAdapters, query.cols)
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, query.entityCursor)
        writer.name("sectionVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, query.sectionVersion)
        writer.name("sectionEdgeId")
        StringAdapter.toJson(writer, customScalarAdapters, query.sectionEdgeId)
        writer.name("imageParamsForBoxart")
        // Both image parameter objects use obj() without nullable(), so the query must always
        // supply them.
        ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, query.imageParamsForBoxart)
        writer.name("imageParamsForAppIcon")
        ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, query.imageParamsForAppIcon)
    }
}
