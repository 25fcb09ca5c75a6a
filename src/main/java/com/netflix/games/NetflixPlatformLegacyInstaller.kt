package com.netflix.games

import android.content.Context

/**
 * Run by NetflixSdkInitializer when androidx.startup starts the app, before the Application's
 * onCreate: keeps the application context for [ContextProvider].
 */
internal object NetflixPlatformLegacyInstaller {
    @JvmStatic
    fun install(context: Context) {
        AppContext.attach(context)
    }
}
