package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a render navigation level ended; each maps to one ExtLogger call. */
enum class RenderCompletionReason {
    Success,
    Canceled,
    Failed,
}
