/*
 * Describes a GraphQL mutation that asks the server to make the profile with the given GUID
 * active, optionally passing an access PIN and a gameplay session id. Apollo calls
 * serializeVariables to write the constructor values as variables, sends the text from
 * operationDocument, and decodes the reply through ProfileSwitchAdapter into Data. The result is
 * either a success or a failure shape, chosen by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSessionInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener

// Switches the active profile, optionally with the profile's access PIN.
data class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
    val gameplaySessionId: String?,
) : Mutation<ProfileSwitchMutation.Data> {
    /**
     * The id, name and document all come from companion constants, so they must change together
     * with the operation text.
     */
    override fun id(): String = ID

    override fun document(): String = operationDocument()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // withDefaults is not passed on, so the written variables do not depend on it.
        ProfileSessionInputAdapter.writeVariables(
            writer,
            this,
            customScalarAdapters,
        )
    }

    override fun adapter(): Adapter<Data> = ProfileSwitchMutation_ResponseAdapter.ProfileSwitchAdapter.obj()

    /**
     * These selections describe the same fields as the document string, so the two must stay in
     * step.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", MutationType.type)
            .selections(NgpProfileSwitchSelections.getSelections())
            .build()

    data class Data(
        val ngpProfileSwitch: NgpProfileSwitch?,
    ) : Mutation.Data

    /**
     * When __typename matches a fragment's type, that fragment's field is filled, so at most one
     * of the two is expected to be non-null.
     */
    data class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
    )

    data class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?,
    )

    data class AccessToken(
        val token: String,
    )

    data class NgpProfile(
        val id: String,
    )

    data class NgpAuthenticatedUser(
        val id: String,
    )

    /**
     * reason is always present, while the localized text may be missing at either level.
     */
    data class OnNGPProfileSwitchFailure(
        val reason: ImageLoaderImageListener,
        val localizedString: LocalizedString?,
    )

    data class LocalizedString(
        val value: String?,
    )

    companion object {
        private const val ID: String = "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

        private const val OPERATION_NAME: String = "ProfileSwitch"

        /**
         * $profileGuid is declared ID!, so it is required and maps to the non-null Kotlin field,
         * and it feeds the targetProfileGuid argument.
         */
        fun operationDocument(): String =
            "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String, \$gameplaySessionId: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
    }
}
