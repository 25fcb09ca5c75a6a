package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.viewmodel.ErrorType

/**
 * Gives BRIDGE and INIT errors a timeout of 500 and NETWORK errors 1500; a new ErrorType needs its
 * own branch here.
 */
fun timeoutFor(type: ErrorType): Long = when (type) {
    ErrorType.BRIDGE, ErrorType.INIT -> 500L
    ErrorType.NETWORK -> 1500L
}
