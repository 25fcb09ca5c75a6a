/*
 * Writes the three variables of the guest sign-up mutation as named JSON fields: a required
 * flowKey, the fields object through its generated input adapter, and a locale that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation as FlowInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFieldsAdapter

object PreferredLanguageInput {
    @JvmStatic
    fun write(writer: JsonWriter, value: FlowInput, customScalarAdapters: CustomScalarAdapters) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("fields")
        NGPSignupRegistrationInputFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
