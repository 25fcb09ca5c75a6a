package com.netflix.games.progression.achievements.db

/**
 * Update multiple achievements of a profile
 *
 * @param profileGuid The profile the achievements belong to
 * @param entries The achievements to update
 * @param count The count passed on to the update
 */
internal fun AchievementDaoImpl.updateEntriesBlock(
    profileGuid: String,
    entries: List<AchievementEntry>,
    count: Int,
): suspend () -> Unit = {
    updateEntries(profileGuid, entries, count)
}
