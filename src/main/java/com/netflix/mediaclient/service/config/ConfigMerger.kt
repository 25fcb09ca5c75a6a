package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as Sysconf

/**
 * Merges two Sysconf configs, taking each non-null value from [eager] and falling back to [anchor]
 */
fun merge(eager: Sysconf.NgpSdkConfig, anchor: Sysconf.NgpSdkConfig): Sysconf.NgpSdkConfig {
    // androidSdkConfig is merged field by field only when eager has it; otherwise anchor.androidSdkConfig is
    // used whole, even if null.
    val newSet = eager.androidSdkConfig?.let { eagerSysconf ->
        val anchorSysconf = anchor.androidSdkConfig!!
        Sysconf.AndroidSdkConfig(
            isDeviceIdTokenDisabled = eagerSysconf.isDeviceIdTokenDisabled ?: anchorSysconf.isDeviceIdTokenDisabled,
            isSharedLogoutDisabled = eagerSysconf.isSharedLogoutDisabled ?: anchorSysconf.isSharedLogoutDisabled,
            isSsoDisabled = eagerSysconf.isSsoDisabled ?: anchorSysconf.isSsoDisabled,
            ssoRevokedAppPackages = eagerSysconf.ssoRevokedAppPackages ?: anchorSysconf.ssoRevokedAppPackages,
            webViewConfig = eagerSysconf.webViewConfig ?: anchorSysconf.webViewConfig,
            signupAccountRefreshRate = eagerSysconf.signupAccountRefreshRate ?: anchorSysconf.signupAccountRefreshRate,
            signupCopyAction = eagerSysconf.signupCopyAction ?: anchorSysconf.signupCopyAction,
        )
    } ?: anchor.androidSdkConfig
    // Only a null eager value falls back. For example, eager.isRemoteDebugLoggerEnabled = null with
    // anchor.isRemoteDebugLoggerEnabled = true gives true, but any non-null eager value wins over anchor.
    return Sysconf.NgpSdkConfig(
        androidSdkConfig = newSet,
        appQoeConfig = eager.appQoeConfig ?: anchor.appQoeConfig,
        ngpHomeExperience = eager.ngpHomeExperience ?: anchor.ngpHomeExperience,
        ngpPostLoginNavigation = eager.ngpPostLoginNavigation ?: anchor.ngpPostLoginNavigation,
        isRemoteDebugLoggerEnabled = eager.isRemoteDebugLoggerEnabled ?: anchor.isRemoteDebugLoggerEnabled,
        isPlayerAttributionEnabled = eager.isPlayerAttributionEnabled ?: anchor.isPlayerAttributionEnabled,
        isLegacyGamerProfileIdSupported = eager.isLegacyGamerProfileIdSupported ?: anchor.isLegacyGamerProfileIdSupported,
        isLegacyGamerAccessTokenSupported = eager.isLegacyGamerAccessTokenSupported ?: anchor.isLegacyGamerAccessTokenSupported,
        ngpFeatureEntitlements = eager.ngpFeatureEntitlements ?: anchor.ngpFeatureEntitlements,
        ngpSocialExperience = eager.ngpSocialExperience ?: anchor.ngpSocialExperience,
        ngpSocialFeatureFlags = eager.ngpSocialFeatureFlags ?: anchor.ngpSocialFeatureFlags,
        ngpPlayerGateConfig = eager.ngpPlayerGateConfig ?: anchor.ngpPlayerGateConfig,
        guestTransferExperience = eager.guestTransferExperience ?: anchor.guestTransferExperience,
    )
}
