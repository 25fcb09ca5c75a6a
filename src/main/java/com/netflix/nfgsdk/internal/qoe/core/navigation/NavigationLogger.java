/*
 * Records navigation sessions by forwarding to the shared Logger.INSTANCE singleton, and to
 * ExtLogger when a navigate action ends. Every method first checks whether Logger is disabled and,
 * if so, does nothing or returns a default. Debug messages are built only when
 * Log.isDebugEnabled() is true. A navigate action is an exclusive session named "Navigate":
 * startNavigateAction opens it and stopNavigateAction closes it. A navigation level returns a long
 * id, and callers pass that id back to stop or cancel it.
 */
package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.cl.ExtLogger;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.mediaclient.Log;

public final class NavigationLogger implements NavigationSessions {
    @Override
    public final void startNavigateAction(AppView appView, CommandValue command, TrackingInfo trackingInfo) {
        // When the logger is disabled, no Navigate session is created and no debug line is
        // written.
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }

        if (Log.isDebugEnabled()) {
            com.netflix.mediaclient.LogTagProvider logger = (com.netflix.mediaclient.LogTagProvider) NavigationLogging.TAG_PROVIDER;
            String commandStr = command != null ? command.name() : null;
            String logStr = "startNavigateAction button=" + appView + " command=" + commandStr;
            Log.debug(logger.getLogTag(), logStr != null ? logStr : "null");
        }

        // The Navigate session is built with a null second argument before Logger takes ownership
        // of it.
        Session session = new Navigate(appView, null, command, trackingInfo);

        Logger.INSTANCE.startSession(session);
    }

    @Override
    public final long startNavigationLevel(AppView appView, TrackingInfo trackingInfo) {
        // -1 means that no session was started. It is returned for a null appView, a disabled
        // logger, or a null id from startSession.
        long sessionId = -1L;

        // This check runs before the disabled check, so a null appView is logged as an error even
        // while logging is disabled.
        if (appView == null) {
            Log.error(((com.netflix.mediaclient.LogTagProvider) NavigationLogging.TAG_PROVIDER).getLogTag(), "appView is null");

            return sessionId;
        }

        if (Logger.INSTANCE.isDisabled()) {
            return sessionId;
        }

        NavigationLevel level = new NavigationLevel(appView, trackingInfo);

        Number startedSessionId = Logger.INSTANCE.startSession(level);

        // startSession returns a Number. For example, 42 becomes 42L and null becomes -1.
        sessionId = startedSessionId != null ? startedSessionId.longValue() : -1L;

        if (Log.isDebugEnabled()) {
            com.netflix.mediaclient.LogTagProvider logger = (com.netflix.mediaclient.LogTagProvider) NavigationLogging.TAG_PROVIDER;
            String logStr = new StringBuilder().append("startNavigationLevelSession ")
                    .append("appView: ").append(appView)
                    .append(" sessionId: ").append(sessionId)
                    .append(" trackingInfo: ").append(trackingInfo).toString();
            Log.debug(logger.getLogTag(), logStr != null ? logStr : "null");
        }

        return sessionId;
    }

    @Override
    public final void stopNavigationLevel(Long sessionId) {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }

        if (Log.isDebugEnabled()) {
            com.netflix.mediaclient.LogTagProvider logger = (com.netflix.mediaclient.LogTagProvider) NavigationLogging.TAG_PROVIDER;
            String logStr = new StringBuilder().append("stopNavigationLevelSession ")
                    .append("sessionId: ").append(sessionId).append(" :").toString();
            Log.debug(logger.getLogTag(), logStr != null ? logStr : "null");
        }

        // Forwards the id, which callers get from startNavigationLevel, to endSession without
        // checking it here.
        Logger.INSTANCE.endSession(sessionId);
    }

    @Override
    public final void cancelNavigationLevel(Long sessionId) {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }

        if (Log.isDebugEnabled()) {
            com.netflix.mediaclient.LogTagProvider logger = (com.netflix.mediaclient.LogTagProvider) NavigationLogging.TAG_PROVIDER;
            String logStr = new StringBuilder().append("cancelNavigationLevelSession ")
                    .append("sessionId: ").append(sessionId).append(" :").toString();
            Log.debug(logger.getLogTag(), logStr != null ? logStr : "null");
        }

        // Does the same work as stopNavigationLevel, but forwards the id to cancelSession instead
        // of endSession.
        Logger.INSTANCE.cancelSession(sessionId);
    }

    @Override
    public final void stopNavigateAction() {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }

        if (Log.isDebugEnabled()) {
            // The exclusive "Navigate" session is looked up only to fill in the debug message. It
            // may be null, so each of the three fields below falls back to null.
            Navigate nav = (Navigate) Logger.INSTANCE.getExclusiveSession("Navigate");

            com.netflix.mediaclient.LogTagProvider logger = (com.netflix.mediaclient.LogTagProvider) NavigationLogging.TAG_PROVIDER;
            AppView view = nav != null ? nav.getView() : null;
            AppView parentView = nav != null ? nav.getParentView() : null;
            CommandValue command = nav != null ? nav.getCommand() : null;
            String logStr = new StringBuilder().append("stopNavigateAction ")
                    .append("view=").append(view).append(" parentView=").append(parentView).append(" command=").append(command)
                    .toString();
            Log.debug(logger.getLogTag(), logStr != null ? logStr : "null");
        }

        // Ends the action through ExtLogger, using the same "Navigate" name that
        // startNavigateAction's session is looked up by.
        ExtLogger.INSTANCE.endExclusiveAction("Navigate");
    }

    @Override
    public final Session getExclusiveSession(String sessionName) {
        // Returns null while the logger is disabled, so callers must handle a null session.
        return Logger.INSTANCE.isDisabled() ? null : Logger.INSTANCE.getExclusiveSession(sessionName);
    }
}
