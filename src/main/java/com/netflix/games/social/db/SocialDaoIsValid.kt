/*
 * Callable like a function from a coroutine; invoke always returns null.
 */
package com.netflix.games.social.db

internal class SocialDaoIsValid {
    suspend operator fun invoke(): Int? {
        return null
    }
}
