/*
 * Runs at app startup through androidx.startup and turns off SDK logging and debug mode when the
 * manifest asks for it.
 */
package com.netflix.games.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.BuildConfig

internal class MetricsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        MetricsReporter.report(context)
    }

    /**
     * With no prerequisites it can run first. NetflixSdkInitializer lists this class among its
     * dependencies, so it runs before the SDK is installed.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    companion object MetricsReporter {

        /**
         * Disables logging when the app's manifest metadata sets
         * `com.netflix.nfgsdk.ngpDisableLogs`, or when the metadata cannot be read.
         */
        @JvmStatic
        fun report(context: Context) {
            try {
                val appInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )

                val metaData = appInfo?.metaData

                // A missing metaData bundle leaves this null, and Bundle.getBoolean returns the
                // false default when the key is absent or not a boolean, so only an explicit true
                // disables logs.
                val disableLogs = metaData?.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)
                if (disableLogs == true) {
                    Log.disable()
                    BuildConfig.disableDebug()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                Log.disable()
                BuildConfig.disableDebug()
            }
        }
    }
}
