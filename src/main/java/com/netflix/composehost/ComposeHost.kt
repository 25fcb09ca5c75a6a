package com.netflix.composehost

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.design.theme.HawkinsTheme
import com.netflix.image.GlideImageRepository
import com.netflix.image.ImageRepository
import com.netflix.image.LocalImageRepository

/** What the SDK's Compose screens of an activity render within: the Hawkins theme and the screens' image loading. */
class ComposeHost private constructor(activity: Activity) {
    internal val imageRepository: ImageRepository = GlideImageRepository(activity.applicationContext)

    companion object {
        fun fromActivity(activity: Activity): ComposeHost = ComposeHost(activity)

        /** [fromActivity], under the name the game detail page calls it by. */
        fun forActivity(activity: Activity): ComposeHost = fromActivity(activity)
    }
}

/** [content] in the host's theme, its images loaded through the host's repository. */
@Composable
fun ComposeHost.CompositionRoot(content: @Composable () -> Unit) =
    HawkinsTheme {
        CompositionLocalProvider(LocalImageRepository provides imageRepository) { content() }
    }
