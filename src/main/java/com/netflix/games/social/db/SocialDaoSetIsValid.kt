package com.netflix.games.social.db

/**
 * Resumes [SocialDao.printAll] on the given DAO.
 */
internal class SocialDaoSetIsValid(private val dao: SocialDao) {
    /**
     * Passes null, so printAll's parameter must be nullable to compile.
     */
    suspend fun run() = dao.printAll(null)
}
