package com.netflix.mediaclient.service.error.model

/** The part of the SDK an error report comes from. */
enum class ErrorCategory {
    msl,
}

/** The crypto error handler's name for the same categories. */
typealias ErrorSource = ErrorCategory
