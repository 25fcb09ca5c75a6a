package com.netflix.mediaclient.ui

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.netflix.fcm.NotificationPermissionChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The notification-permission requests the SDK's screens make, and the player's answers. */
object NotificationPermissionStateManager {
    private val answers = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Each answer (granted or not) to a permission request, as it comes. */
    fun notificationPermissionFlow(): Flow<Boolean> = answers.asSharedFlow()

    /** Registers the activity's permission request; its answer goes to [notificationPermissionFlow]. */
    fun createPermissionRequestLauncher(activity: ComponentActivity): ActivityResultLauncher<String> {
        NotificationPermissionChecker.init(activity)
        return activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            answers.tryEmit(granted)
        }
    }
}
