package com.netflix.games.social.db

/**
 * Resumes [SocialDao.onNotified] on the given DAO.
 */
internal class SocialDaoToString(private val dao: SocialDao) {
    /**
     * All four arguments are null; onNotified must accept nullable parameters.
     */
    suspend fun run() = dao.onNotified(null, null, null, null)
}
