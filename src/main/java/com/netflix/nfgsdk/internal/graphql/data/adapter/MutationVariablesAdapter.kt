/*
 * Writes the variables of an NgpSignupRegistrationSubmitMutation as name/value pairs into a
 * JsonWriter, leaving the enclosing object to the caller. flowKey and isTrialOnly go through
 * non-null adapters, while a null locale is written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFieldsAdapter

object MutationVariablesAdapter {
    @JvmStatic
    fun write(
        writer: JsonWriter,
        value: NgpSignupRegistrationSubmitMutation,
        adapters: CustomScalarAdapters
    ) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, adapters, value.flowKey)
        writer.name("fields")
        // obj() wraps the fields adapter so that it opens and closes its own nested JSON object
        // around the registration input fields.
        NGPSignupRegistrationInputFieldsAdapter.obj().toJson(writer, adapters, value.fields)
        writer.name("isTrialOnly")
        BooleanAdapter.toJson(writer, adapters, value.isTrialOnly)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, adapters, value.locale)
    }
}
