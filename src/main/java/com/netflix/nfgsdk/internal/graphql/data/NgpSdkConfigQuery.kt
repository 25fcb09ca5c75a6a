/*
 * Declares an Apollo GraphQL query that fetches SDK configuration and describes its typed result.
 * The nested data classes mirror the selection set written out in queryDocument. Apollo sends the
 * query text from document() with variables written by serializeVariables(), then parses the JSON
 * reply into Data through adapter(). rootField() exposes the same selections in compiled form, so
 * the query text, the data classes, the adapter and the selections object must all change
 * together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SysconfResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSdkConfigQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerGateLocation as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation as NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.HomeExperience as NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as SignupCopyAction

/**
 * The only variable is params, and it may be null, which matches the nullable NGPSdkConfigParams
 * declared in the query text.
 */
data class NgpSdkConfigQuery(
    val params: NGPSdkConfigParams?
) : Query<NgpSdkConfigQuery.Data> {

    /**
     * The wrapper field is non-null, while every property of NgpSdkConfig is nullable, so callers
     * must check each config group before using it.
     */
    data class Data(val ngpSdkConfig: NgpSdkConfig) : Query.Data

    /**
     * Properties follow the fields of ngpSdkConfig in the order they appear in the query text.
     * Enum-typed fields use import aliases, so NgpHomeExperience here is the HomeExperience type.
     * Code that reads ngpSocialFeatureFlags gets a deprecation warning.
     */
    data class NgpSdkConfig(
        val androidSdkConfig: AndroidSdkConfig?,
        val appQoeConfig: AppQoeConfig?,
        val ngpHomeExperience: NgpHomeExperience?,
        val ngpPostLoginNavigation: NgpPostLoginNavigation?,
        val isRemoteDebugLoggerEnabled: Boolean?,
        val isPlayerAttributionEnabled: Boolean?,
        val isLegacyGamerProfileIdSupported: Boolean?,
        val isLegacyGamerAccessTokenSupported: Boolean?,
        val ngpFeatureEntitlements: NgpFeatureEntitlements?,
        val ngpSocialExperience: NgpSocialExperience?,
        @Deprecated(message = "Experimental")
        val ngpSocialFeatureFlags: NgpSocialFeatureFlags?,
        val ngpPlayerGateConfig: NgpPlayerGateConfig?,
        val guestTransferExperience: GuestTransferExperience?
    )

    /**
     * Both the ssoRevokedAppPackages list and each of its elements may be null.
     */
    data class AndroidSdkConfig(
        val isDeviceIdTokenDisabled: Boolean?,
        val isSharedLogoutDisabled: Boolean?,
        val isSsoDisabled: Boolean?,
        val ssoRevokedAppPackages: List<String?>?,
        val webViewConfig: WebViewConfig?,
        val signupAccountRefreshRate: Int?,
        val signupCopyAction: SignupCopyAction?
    )

    /**
     * The three timeouts are required. The url defaults to null, so it can be left out when
     * constructing the class by hand.
     */
    data class WebViewConfig(
        val backgroundSetupTimeout: Int,
        val openViewSetupTimeout: Int,
        val openViewTimeout: Int,
        val url: String? = null
    )

    /**
     * The list elements are non-null, but each Entitlement may still lack a namespace or an
     * enabled value.
     */
    data class NgpFeatureEntitlements(
        val entitlements: List<Entitlement>?
    )

    data class Entitlement(
        val namespace: EntitlementNamespace?,
        val enabled: Boolean?
    )

    /**
     * All four groups are non-null, and each one holds a single required enabled flag.
     */
    data class NgpSocialFeatureFlags(
        val blocking: Blocking,
        val friends: Friends,
        val reporting: Reporting,
        val settings: Settings
    )

    data class Blocking(
        val enabled: Boolean
    )

    data class Friends(
        val enabled: Boolean
    )

    data class Reporting(
        val enabled: Boolean
    )

    data class Settings(
        val enabled: Boolean
    )

    /**
     * All six sample values are non-null Ints, and no range is checked here.
     */
    data class AppQoeConfig(
        val navigationLevelTrackingSamplePercentage: Int,
        val cpuTrackingSamplePercentage: Int,
        val batteryTrackingSamplePercentage: Int,
        val memoryTrackingSamplePercentage: Int,
        val fpsPerfTrackingSamplePercentage: Int,
        val networkPerfTrackingSamplePercentage: Int
    )

    /**
     * The age bounds and the failure limit are each nullable on their own, so either age bound may
     * be missing.
     */
    data class NgpPlayerGateConfig(
        val gateLocations: List<GateLocation>?,
        val maximumGateFailures: Int?,
        val playerAgeGate: PlayerAgeGate?
    )

    data class PlayerAgeGate(
        val minimumAllowedAgeYears: Int?,
        val maximumAllowedAgeYears: Int?
    )

    /**
     * Returns the text from the companion function, so the same string can be obtained without
     * creating a query instance.
     */
    override fun document(): String  {
        return queryDocument()
    }
    /**
     * This must match the operation name written in the query text.
     */
    override fun name(): String = "NgpSdkConfig"
    /**
     * Writing the params variable is delegated to the variables adapter, which receives this query
     * instance.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = NgpSdkConfigQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

    /**
     * The obj() call wraps the response adapter so that it reads the enclosing JSON object before
     * building Data.
     */
    override fun adapter(): Adapter<Data> = SysconfResponseAdapter.SdkConfigHolderAdapter.obj()
    /**
     * Builds the root "data" field of QueryType from the generated selections, which Apollo uses
     * to walk the response, for example in its normalized cache.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", type = QueryType.type)
            .selections(com.netflix.nfgsdk.internal.graphql.data.selections.NgpSdkConfigSelections.selections())
            .build()
    }

    /**
     * A fixed identifier for this operation, which Apollo can send in place of the full query
     * text.
     */
    override fun id(): String = "24184a51-f0b8-48a9-9d02-e27cd80e7d1f"

    companion object {
        /**
         * The ${'$'} form emits a literal dollar sign, so Kotlin does not read $params as a string
         * template.
         */
        fun queryDocument() = "query NgpSdkConfig(${'$'}params: NGPSdkConfigParams) { ngpSdkConfig(params: ${'$'}params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages webViewConfig { backgroundSetupTimeout openViewSetupTimeout openViewTimeout url } signupAccountRefreshRate signupCopyAction } appQoeConfig { navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage batteryTrackingSamplePercentage memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } ngpSocialExperience ngpSocialFeatureFlags { blocking { enabled } friends { enabled } reporting { enabled } settings { enabled } } ngpPlayerGateConfig { gateLocations maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } guestTransferExperience } }"
    }
}
