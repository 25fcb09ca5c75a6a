package com.netflix.mediaclient.util

// The error-text helpers under the names the handle screen imports.
typealias ErrorCodeUtils = ErrorMessages
typealias StatusCodeFormatter = ErrorMessages
typealias StringConstants = TextSeparators
