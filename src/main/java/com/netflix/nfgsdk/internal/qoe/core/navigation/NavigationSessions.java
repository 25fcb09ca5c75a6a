/*
 * Defines the start, stop and cancel operations for navigate actions and navigation-level
 * sessions.
 */
package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;

/**
 * Starts, stops and cancels navigation sessions.
 */
public interface NavigationSessions {
    void startNavigateAction(AppView appView, CommandValue commandValue, TrackingInfo trackingInfo);

    /**
     * The returned id is the one to pass to stopNavigationLevel or cancelNavigationLevel.
     * NavigationLogger returns -1 when it starts no session.
     */
    long startNavigationLevel(AppView appView, TrackingInfo trackingInfo);

    void stopNavigationLevel(Long sessionId);

    void cancelNavigationLevel(Long sessionId);

    void stopNavigateAction();

    Session getExclusiveSession(String sessionName);
}
