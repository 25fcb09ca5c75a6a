/*
 * Triggers the controller's load with the "init" argument from within a coroutine scope.
 */
package com.netflix.games.social.ui.c

import kotlinx.coroutines.CoroutineScope

class InitCoroutine(private val collector: SocialPlayerController) {
    suspend operator fun CoroutineScope.invoke() {
        collector.load("init")
    }
}
