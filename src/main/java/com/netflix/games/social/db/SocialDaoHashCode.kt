/*
 * Suspending invoke operator that takes no arguments and always yields null.
 */
package com.netflix.games.social.db

internal class SocialDaoHashCode {
    suspend operator fun invoke(): Int? {
        return null
    }
}
