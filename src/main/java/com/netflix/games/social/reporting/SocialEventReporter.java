package com.netflix.games.social.reporting;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.games.social.db.SocialAction;
import com.netflix.games.social.ui.models.SocialUiModel;

/**
 * Every method takes two AppView arguments except reportPlayers, which takes one AppView plus a
 * GamePlayerList and an int.
 */
public interface SocialEventReporter {
    void reportShare(String gameId, AppView sequence, AppView sourcePosition, SocialUiModel reaction);

    void reportAction(String actionId, AppView lane, AppView entryId, SocialUiModel list, SocialAction index);

    void reportEvent(String count, AppView lane, AppView issueId, SocialUiModel command);

    void reportPair(AppView sequence, AppView position);

    void reportPlayers(String exercise, AppView id, GamePlayerList sequence, int reaction, SocialUiModel position);

    void reportView(String list, AppView tabId, AppView index, SocialUiModel details);
}
