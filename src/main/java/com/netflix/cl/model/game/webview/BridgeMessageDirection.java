/*
 * The two directions a bridge message can travel.
 */
package com.netflix.cl.model.game.webview;

public enum BridgeMessageDirection {
    nativeToWeb,
    webToNative
}
