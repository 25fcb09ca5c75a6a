/*
 * Holds the compiled selection tree for a downloadable item: its id, its creation time and a
 * required directDownload object from which only the base64Data string is read. getFields returns
 * the same prebuilt list each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownload
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

object DirectDownloadItemSelections {
    /**
     * Must stay above fieldList, which embeds it, since object properties initialize from top to
     * bottom.
     */
    private val base64Selections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "base64Data", type = GraphQLString.type.notNull()).build()
    )
    private val fieldList: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
            CompiledField.Builder(name = "createTimestamp", type =
                    DateTime.type.notNull()).build(),
            CompiledField.Builder(name = "directDownload", type =
                    DirectDownload.type.notNull()).selections(base64Selections).build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = fieldList
}
