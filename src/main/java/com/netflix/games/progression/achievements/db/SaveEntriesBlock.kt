package com.netflix.games.progression.achievements.db

/**
 * Save multiple achievements of a profile
 *
 * @param profileGuid The profile the achievements belong to
 * @param entries The achievements to save
 * @param count The count passed on to the save
 */
internal fun AchievementDaoImpl.saveEntriesBlock(
    profileGuid: String,
    entries: List<AchievementEntry>,
    count: Int,
): suspend () -> Unit = {
    saveEntries(profileGuid, entries, count)
}
