/*
 * Builds a session key by joining the debug name and a fresh id with a hyphen.
 */
package com.netflix.mediaclient.ui

import com.netflix.games.internal.SystemServices
import kotlin.jvm.JvmStatic

object NetflixActivitySessionKeyGenerator {
    @JvmStatic
    fun generate(sessionDebugName: String): String = "$sessionDebugName-${SystemServices.provider.newId()}"
}
