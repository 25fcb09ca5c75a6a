/*
 * Writes the profile-switch mutation's three variables as named values into a JSON object that the
 * caller must already have open, since the method never begins one itself. profileGuid goes
 * through StringAdapter. profileAccessPin and gameplaySessionId go through NullableStringAdapter,
 * so a null is written as JSON null rather than left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

/**
 * Writes the fields of a [ProfileSessionInput].
 */
object ProfileSessionInputAdapter {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, value: ProfileSwitchMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("profileGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)

        writer.name("profileAccessPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)

        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
    }
}
