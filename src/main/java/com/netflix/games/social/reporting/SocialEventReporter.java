/*
 * Declares reports for social interactions; most take AppView values and a SocialPlayer, with
 * reportAction adding a SocialAction and reportPlayers a GamePlayerList and an int.
 */
package com.netflix.games.social.reporting;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.games.social.db.SocialAction;
import com.netflix.games.social.ui.models.SocialPlayer;

public interface SocialEventReporter {
    void reportShare(String gameId, AppView sequence, AppView sourcePosition, SocialPlayer reaction);

    void reportAction(String actionId, AppView lane, AppView entryId, SocialPlayer list, SocialAction index);

    void reportEvent(String count, AppView lane, AppView issueId, SocialPlayer command);

    /**
     * reportPair is the only report with no string or SocialPlayer, just two AppView values.
     */
    void reportPair(AppView sequence, AppView position);

    void reportPlayers(String exercise, AppView id, GamePlayerList sequence, int reaction, SocialPlayer position);

    void reportView(String list, AppView tabId, AppView index, SocialPlayer details);
}
