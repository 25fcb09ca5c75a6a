/*
 * Writes the login mutation's four variables, in a fixed order, as name/value pairs into a JSON
 * object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as LoginRequest
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CredentialsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultInputAdapter
import java.io.IOException

object LoginRequestVariablesAdapter {
    @JvmStatic
    @Throws(IOException::class)
    fun serializeVariables(writer: JsonWriter, request: LoginRequest, customScalarAdapters: CustomScalarAdapters) {
        writer.name("credentials")
        // credentials is required and is written inside its own braces through obj().
        CredentialsInputAdapter.obj().toJson(writer, customScalarAdapters, request.credentials)
        writer.name("recaptchaResult")
        // recaptchaResult may be null, in which case nullable() writes JSON null instead of an
        // object.
        RecaptchaResultInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, request.recaptchaResult)
        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, request.profileIconSize)
        // locale may be null and is then written as JSON null, not omitted.
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, request.locale)
    }
}
