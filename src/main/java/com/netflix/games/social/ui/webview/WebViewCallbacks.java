/*
 * Lifecycle hooks a web view host receives: start, reset, stop, clear and alerts.
 */
package com.netflix.games.social.ui.webview;

public interface WebViewCallbacks {
    void start();

    void reset();

    void stop();

    void showAlert(WebViewAlert alert);

    void clear();
}
