/*
 * Lists five achievement operations, from unlocking to showing panels.
 */
package com.netflix.cl.model.game;

public enum AchievementActionType {
    achievementReadReceipt,
    achievementUnlock,
    listAchievements,
    showAchievementNotification,
    showAchievementsPanel
}
