/*
 * Writes the public-users query's single variable, userIds, as a JSON array of strings under the
 * userIds name. The caller opens and closes the surrounding JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

object NgpPublicUsersQuery_VariablesAdapter {

    @JvmStatic
    fun JsonWriter.writeUserIds(query: NgpPublicUsersQuery, adapters: CustomScalarAdapters) {
        name("userIds")
        // list() wraps StringAdapter so each id in query.userIds is written as one array element,
        // in list order.
        StringAdapter.list().toJson(this, adapters, query.userIds)
    }
}
