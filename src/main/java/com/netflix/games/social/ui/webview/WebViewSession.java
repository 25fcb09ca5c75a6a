/*
 * Minimal session lifecycle of start, stop and flush, with no return values.
 */
package com.netflix.games.social.ui.webview;

public interface WebViewSession {
    void start();

    void stop();

    void flush();
}
