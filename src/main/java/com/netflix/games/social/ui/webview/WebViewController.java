/*
 * Contract for driving a web view: loading URLs, showing pages by key, by page or by default,
 * going back, sending string or JSON events, and handling view actions as a Kotlin suspend call.
 * Callers read current state through a StateFlow and one-off events through a Flow. The static
 * helper fills in default arguments for the four-argument show.
 */
package com.netflix.games.social.ui.webview;

import com.netflix.games.social.tracking.WebViewEventTracker;
import com.netflix.games.social.ui.viewmodel.ViewAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

public interface WebViewController {
    // Default-argument bridge: bit 3 of mask drops value; isValid is always passed as false.
    static void showDefault(WebViewController controller, boolean force, WebViewEventTracker.RestartReason origin, boolean isValid,
            Integer value, int mask, Object marker) {
        // Example: a mask of 8 or 9 yields show(force, origin, false, null), while a mask of 0
        // forwards value unchanged.
        controller.show(force, origin, false, (mask & 8) != 0 ? null : value);
    }

    long getDuration();

    StateFlow<WebViewState> getState();

    void load();

    Object handle(ViewAction action, Continuation<? super Unit> continuation);

    void show(boolean force, WebViewEventTracker.RestartReason origin, boolean isValid, Integer value);

    Flow<WebViewEvent> observeEvents();

    void goBack();

    boolean canNavigate(String key);

    void reset();

    void sendEvent(String key);

    void sendEvent(JSONObject data);

    void show(WebViewPage origin);

    void show(String key);

    void show();

    void load(String url);

    void showAlert(WebViewAlert alert, AlertType type);
}
