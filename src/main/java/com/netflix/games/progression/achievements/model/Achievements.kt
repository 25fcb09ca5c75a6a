package com.netflix.games.progression.achievements.model

import com.netflix.games.progression.achievements.db.AchievementEntry

/** A profile's achievements as the server sent them. */
class Achievements(val entries: List<AchievementEntry>)
