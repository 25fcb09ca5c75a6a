package com.netflix.games.messaging.push

/** Whether the app may show notifications now. */
fun interface PermissionProvider {
    fun isGranted(): Boolean
}
