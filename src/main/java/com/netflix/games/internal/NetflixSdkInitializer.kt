package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixPlatformLegacyInstaller
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.BuildConfig

/**
 * Initializer for the NetflixSdk.
 *
 * This class is used to initialize the NetflixSdk by using the [NetflixPlatformLegacyInstaller]
 * during the initialization phase of the STARTUP framework.
 */
internal class NetflixSdkInitializer : Initializer<NetflixGames> {

    /**
     * Creates and initializes the NetflixSdk using the provided [context].
     *
     * @param context The Android context used for initialization.
     */
    override fun create(context: Context): NetflixGames {
        Log.d(TAG, "create($context)")

        // The install runs before instanceInternal is read and before the debug dependency check.
        NetflixPlatformLegacyInstaller.install(context)

        // The check runs only in debug builds, so release builds never throw here for missing
        // classes.
        if (BuildConfig.isDebugEnabled()) {
            checkDependencies()
        }

        return NetflixGames.getInstanceInternal()
    }

    /**
     * Checks for the presence of required dependencies in the project.
     *
     * If any required dependency is missing, a [RuntimeException] is thrown with a detailed message
     * listing the missing dependencies. This ensures that all necessary components are included
     * in the project.
     */
    private fun checkDependencies() {
        val dependenciesMap = areClassesAvailable(
            arrayOf(
                "androidx.compose.ui.platform.ComposeView",
                "com.google.gson.Gson",
                "net.zetetic.database.sqlcipher.SQLiteDatabase"
            )
        )

        // Keeps only the class names that Class.forName could not load.
        val missingDependencies = dependenciesMap.filterValues { !it }

        // With Gson missing this gives "\n Missing dependencies: \nClass com.google.gson.Gson is
        // missing \n". It is built even when nothing is missing but is only used otherwise.
        val missingMessage = missingDependencies.entries.fold("\n Missing dependencies: \n") { message, entry ->
            message + "Class ${entry.key} is missing \n"
        }

        if (missingDependencies.isNotEmpty()) {
            throw RuntimeException(
                "Missing dependencies: Please ensure that all required Netflix SDK dependencies are " +
                    "included in your project. $missingMessage"
            )
        }
    }

    /**
     * Checks if the specified class names are available in the current classpath.
     *
     * @param classNames An array of fully qualified class names to check.
     * @return A map where each key is a class name and the value indicates whether the class is available.
     */
    private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> {
        return classNames.associateWith {
            try {
                // Class.forName also runs the class's static initializer. Only
                // ClassNotFoundException counts as missing, and any other throwable propagates out
                // of create.
                Class.forName(it)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    /**
     * Returns a list of other initializers that this initializer depends on.
     *
     * Always depends on [MetricsInitializer], and also on [TestParamsInitializer] when
     * [BuildConfig.isDebugEnabled] is true.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies: MutableList<Class<out Initializer<*>>> = mutableListOf(MetricsInitializer::class.java)
        // In debug builds androidx.startup creates TestParams before this initializer runs.
        if (BuildConfig.isDebugEnabled()) {
            dependencies.add(TestParamsInitializer::class.java)
        }
        return dependencies
    }

    companion object {
        const val TAG = "nf_NetflixSdkInitializer"
    }
}
