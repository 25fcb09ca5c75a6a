package com.netflix.games.progression.achievements.db

/**
 * Insert multiple achievements
 *
 * @param entries The achievements to insert
 */
internal fun AchievementDaoImpl.insertEntriesBlock(vararg entries: AchievementEntry): suspend () -> Unit = {
    insertEntries(*entries)
}
