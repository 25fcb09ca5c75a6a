/*
 * The reasons a web view can fail, each named by its constant.
 */
package com.netflix.cl.model.game.webview;

public enum ErrorReason {
    didNotReceiveURLLoaded,
    didNotReceiveWebBridgeReady,
    failedToLoad,
    initializationError,
    invalidState,
    missingAutoLoginToken,
    timedOut,
    unrecoverableError
}
