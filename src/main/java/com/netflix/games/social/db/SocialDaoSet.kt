package com.netflix.games.social.db

/**
 * Resumes [SocialDao.insertServerEntry] on the given DAO.
 */
internal class SocialDaoSet(private val dao: SocialDao) {
    /**
     * All three arguments are null, so insertServerEntry's parameters must be nullable.
     */
    suspend fun run() = dao.insertServerEntry(null, null, null)
}
