/*
 * Defines the GraphQL mutation that sends a device push token, the app and SDK versions and five
 * notification flags to the server, and reads back a list of success results. The eight
 * constructor values are the operation variables, and serializeVariables passes the whole object
 * to PushRegistrationOperationVariablesAdapter to write them. adapter() and rootField() give the
 * Apollo runtime the parser and the compiled selections it uses to build Data from the reply.
 * equals and hashCode cover all eight values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PushRegistrationOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisterPushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Registers the device's push token together with its notification settings.
 */
class RegisterPushConsentMutation(
    val pushDeviceToken: String,
    val appVersion: String,
    val sdkVersion: String,
    val isEasyModeEnabled: Boolean,
    val isAlertEnabled: Boolean,
    val isBadgeEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val isVibrateEnabled: Boolean,
) : Mutation<RegisterPushConsentMutation.Data> {
    /**
     * Fixed identifier for this operation, the same for every instance whatever the variables.
     */
    override fun id(): String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpRegisterPushConsent"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The document declares all eight variables as non-null, so each one must be written. The
        // adapter reads them from this instance. withDefaultValues is not forwarded.
        PushRegistrationOperationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * Parses the response's data key into Data. It must agree with the infos { success } selection
     * in the document and in rootField.
     */
    override fun adapter(): Adapter<Data> = RegisterPushConsentMutation_ResponseAdapter.DataAdapter.obj()

    /**
     * Compiled selections rooted at a field named data of the Mutation type. They must select the
     * same fields as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = MutationType.type
        )
            .selections(RegisterPushConsentSelections.selections())
            .build()

    /**
     * registerPushConsent is non-null here, unlike the infos list inside it.
     */
    data class Data(
        val registerPushConsent: RegisterPushConsent,
    ) : Mutation.Data

    /**
     * Both the list and its entries may be null. A reply with no infos, or with null entries,
     * still parses, so callers check each entry themselves.
     */
    data class RegisterPushConsent(
        val infos: List<Info?>?,
    )

    /**
     * success is nullable, so a missing value stays distinct from false.
     */
    data class Info(
        val success: Boolean?,
    )

    companion object {
        /**
         * osType is written into the text as ANDROID, and $appVersion is sent both as appVersion
         * and as uiVersion, so neither of those has a variable of its own. The other six variables
         * map one to one into pushDeviceInfo. \$ keeps each dollar sign literal in the Kotlin
         * string.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation NgpRegisterPushConsent" +
                "(" +
                    "\$pushDeviceToken: String!, " +
                    "\$appVersion: String!, " +
                    "\$sdkVersion: String!, " +
                    "\$isEasyModeEnabled: Boolean!, " +
                    "\$isAlertEnabled: Boolean!, " +
                    "\$isBadgeEnabled: Boolean!, " +
                    "\$isSoundEnabled: Boolean!, " +
                    "\$isVibrateEnabled: Boolean!" +
                ") " +
                "{ " +
                    "registerPushConsent(register: " +
                    "{ " +
                        "pushDeviceInfo: " +
                        "{ " +
                            "deviceToken: \$pushDeviceToken " +
                            "osType: ANDROID " +
                            "appVersion: \$appVersion " +
                            "uiVersion: \$appVersion " +
                            "sdkVersion: \$sdkVersion " +
                            "isAlertEnabled: \$isAlertEnabled " +
                            "isBadgeEnabled: \$isBadgeEnabled " +
                            "isSoundEnabled: \$isSoundEnabled " +
                            "isVibrateEnabled: \$isVibrateEnabled " +
                            "isEasyModeEnabled: \$isEasyModeEnabled " +
                        "} \u0020" +
                    "} " +
                    ") " +
                    "{ " +
                        "infos " +
                        "{ " +
                            "success " +
                        "} " +
                    "} " +
                "}"
    }

    /**
     * Equality over all eight variables, checked in declaration order. Any single difference
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterPushConsentMutation) return false
        if (pushDeviceToken != other.pushDeviceToken) return false
        if (appVersion != other.appVersion) return false
        if (sdkVersion != other.sdkVersion) return false
        if (isEasyModeEnabled != other.isEasyModeEnabled) return false
        if (isAlertEnabled != other.isAlertEnabled) return false
        if (isBadgeEnabled != other.isBadgeEnabled) return false
        if (isSoundEnabled != other.isSoundEnabled) return false
        if (isVibrateEnabled != other.isVibrateEnabled) return false
        return true
    }

    /**
     * Applies the usual multiply-by-31 fold over the same fields as equals. On the JVM a Boolean
     * hashes to 1231 when true and 1237 when false, so flipping any one flag changes the result.
     */
    override fun hashCode(): Int {
        var result = pushDeviceToken.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + isEasyModeEnabled.hashCode()
        result = 31 * result + isAlertEnabled.hashCode()
        result = 31 * result + isBadgeEnabled.hashCode()
        result = 31 * result + isSoundEnabled.hashCode()
        result = 31 * result + isVibrateEnabled.hashCode()
        return result
    }

    /**
     * Prints every variable, including the push token, after a prefix built from the operation
     * name.
     */
    override fun toString(): String =
        "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion, sdkVersion=$sdkVersion, isEasyModeEnabled=$isEasyModeEnabled, isAlertEnabled=$isAlertEnabled, isBadgeEnabled=$isBadgeEnabled, isSoundEnabled=$isSoundEnabled, isVibrateEnabled=$isVibrateEnabled)"
}
