/*
 * Declares control of a web view and its Session: starting, saving, updating, restoring and ending
 * sessions, loading urls and navigating, handling WebViewEvent and ViewAction values, and showing
 * or dismissing a WebViewAlert.
 */
package com.netflix.games.social.reporting;

import com.netflix.cl.model.event.session.Session;
import com.netflix.games.social.ui.webview.AlertType;
import com.netflix.games.social.ui.webview.WebViewAlert;
import com.netflix.games.social.ui.webview.WebViewEvent;
import com.netflix.games.social.ui.webview.OpenViewCommand;
import com.netflix.games.social.ui.viewmodel.ViewAction;

public interface WebViewController {
    Session currentSession();

    void endSession(Session session);

    void handleEvent(WebViewEvent next);

    void loadUrl(String url);

    void navigate(String id, OpenViewCommand trackingUid);

    void onResult(ViewAction playerScore);

    /**
     * restoreSession is overloaded, taking either no argument or an OpenViewCommand, and both
     * forms return a Session.
     */
    Session restoreSession();

    Session restoreSession(OpenViewCommand score);

    void saveSession(Session session);

    void sendMessage(int failureCount, Object jobSettingsName);

    void setDeadline(long dueTime);

    void setProgress(int stars);

    void setTimeout(int useCustomMetric);

    void showAlert(WebViewAlert view, AlertType timeStamp);

    void startSession(Session session, int id2);

    void updateSession(Session session);

    void dismissAlert(WebViewAlert view);
}
