/*
 * Declares adding and removing lists of achievements; no storage or ordering rules are defined
 * here.
 */
package com.netflix.nfgsdk.internal.achievements.ui.api;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.util.List;

public interface AchievementsCache {

  void addAchievements(List<Achievement> achievements);

  void removeAchievements(List<Achievement> achievements);

}
