package com.netflix.mediaclient.service.config

/** Why the SDK config is applied again. */
enum class RefreshReason {
    AppForeground,
}
