package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/**
 * The SDK config the config agent fetched last (NgpSdkConfig), for the flags read where no agent is
 * at hand. Null until the first fetch: every flag then reads as not disabled.
 */
object SdkPlatformConfig {
    @Volatile
    var sdkConfig: NgpSdkConfigQuery.NgpSdkConfig? = null

    @JvmStatic
    fun isSsoDisabled(): Boolean = sdkConfig?.androidSdkConfig?.isSsoDisabled == true

    /** SSO tokens are not written to the shared store while SSO is disabled. */
    @JvmStatic
    fun isSsoStorageDisabled(): Boolean = isSsoDisabled()
}

/** The device auth agent reads the SSO flag under this name. */
typealias UserFeatures = SdkPlatformConfig
