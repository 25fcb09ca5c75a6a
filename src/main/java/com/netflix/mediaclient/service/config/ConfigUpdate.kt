package com.netflix.mediaclient.service.config

/** Which fields of the cached SDK config a refresh from the stored config replaces. */
enum class ConfigUpdate {
    /** The SDK fields (SdkConfigStore.refreshConfig). */
    SDK,
    /** Only the host's menu, access and social fields (SdkConfigStore.refreshHostConfig). */
    HOST,
}
