package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents to the Play Store and to the Netflix app's games. */
object StoreUtils {
    private const val NETFLIX_PACKAGE = "com.netflix.mediaclient"

    /** The Play Store's page of [packageName], or null when nothing on the device opens it. */
    @JvmStatic
    fun playStoreIntent(context: Context, packageName: String): Intent? {
        val intent = PlayStoreIntents.forPackage(packageName)
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }

    /** The Netflix app's launch intent, which opens its games. */
    @JvmStatic
    fun netflixGamesIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NETFLIX_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Whether the Netflix app is installed and can be opened. */
    @JvmStatic
    fun canOpenNetflixGames(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(NETFLIX_PACKAGE) != null
}

/** The Play Store's page of a package (DeeplinkLauncher adds its extras). */
object PlayStoreIntents {
    fun forPackage(packageName: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
}
