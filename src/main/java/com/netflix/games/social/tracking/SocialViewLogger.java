/*
 * logAction and logView each record an AppView with two strings, the second named source.
 */
package com.netflix.games.social.tracking;

import com.netflix.cl.model.AppView;

public interface SocialViewLogger {
    void logAction(AppView appView, String currentPlayer, String source);

    void logView(AppView appView, String playerState, String source);
}
