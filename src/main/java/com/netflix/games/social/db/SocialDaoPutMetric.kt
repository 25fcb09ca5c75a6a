/*
 * Calling an instance from a coroutine completes with a null Int every time.
 */
package com.netflix.games.social.db

internal class SocialDaoPutMetric {
    suspend operator fun invoke(): Int? {
        return null
    }
}
