/*
 * Keeps a process-wide list of NavigationLevel sessions that have started but not ended. The list
 * is fed by a listener that the Logger calls once initListener has registered it. Starts append
 * and ends remove, both under the list's lock. getCurrentNavigationLevel returns the newest open
 * entry, so it returns null before registration and whenever nothing is open.
 */
package com.netflix.cl.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the open NavigationLevel sessions; the current level is the latest one still open.
 */
public final class NavigationLevelCollector {
    /**
     * Ordered by start; shared by the listener callbacks and the reader, which all lock on it.
     */
    private static final List<NavigationLevel> openLevels = new ArrayList<>();
    private static boolean listening;

    /**
     * Sessions of any other type pass through without touching the list.
     */
    private static final SessionListener listener = new SessionListener() {
        @Override
        public void onStartSession(Session session) {
            if (session instanceof NavigationLevel) {
                synchronized (openLevels) {
                    openLevels.add((NavigationLevel) session);
                }
            }
        }

        @Override
        public void onEndSession(Session session, SessionEnded ended) {
            if (session instanceof NavigationLevel) {
                synchronized (openLevels) {
                    // remove matches by equals and drops only the first match. For example, with A
                    // then B open, ending A leaves [B], so B stays current.
                    openLevels.remove(session);
                }
            }
        }
    };

    private NavigationLevelCollector() {
    }

    /**
     * Registers the collector with the Logger; later calls do nothing.
     */
    public static synchronized void initListener() {
        // Guarded by the class lock, so a second or concurrent call never registers the listener
        // again.
        if (!listening) {
            listening = true;
            Logger.INSTANCE.addSessionListeners(listener);
        }
    }

    public static NavigationLevel getCurrentNavigationLevel() {
        synchronized (openLevels) {
            return openLevels.isEmpty() ? null : openLevels.get(openLevels.size() - 1);
        }
    }
}
