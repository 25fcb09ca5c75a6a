/*
 * The two actions an alert can end with.
 */
package com.netflix.cl.model.game.webview;

public enum AlertActionType {
    cancel,
    confirm
}
