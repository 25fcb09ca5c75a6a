package com.netflix.mediaclient.util

/** Shows the SDK's dialogs (see [RtlDialogs.show]). */
typealias DialogUtils = RtlDialogs
