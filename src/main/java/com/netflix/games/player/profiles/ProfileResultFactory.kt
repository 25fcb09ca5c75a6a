/*
 * Builds a ProfileResult that holds either a profile or an error for a code, never both.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error
import kotlin.jvm.JvmStatic

object ProfileResultFactory {

    @JvmStatic
    fun create(profile: Profile) = ProfileResult(profile, null)

    @JvmStatic
    fun create(code: Int) = ProfileResult(null, Error(code))
}
