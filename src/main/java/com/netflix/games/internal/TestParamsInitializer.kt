package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

/**
 * Initializer for TestParams.
 *
 * This class is used to initialize TestParams by using the [TestParamsInitializer] during the initialization phase of the STARTUP framework.
 */
internal class TestParamsInitializer : Initializer<Unit> {
    /**
     * Creates and initializes TestParams using the provided [context].
     *
     * @param context The Android context used for initialization.
     */
    override fun create(context: Context) {
        Log.d(TAG, "create($context)")
        // TestParams is com.netflix.nfgsdk.internal.TestParamsLoader(context), which is not in the
        // build yet: it reads the SDK config as graphql.data.Sysconf, which comes with the GraphQL
        // operations. Only debug builds run this initializer (BuildConfig.DEBUG is false here).
        throw UnsupportedOperationException("TestParamsLoader is not in the build yet")
    }

    /**
     * Returns a list of other initializers that this initializer depends on.
     *
     * This class does not have any dependencies, so an empty list is returned.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    companion object {
        private const val TAG = "nf_TestParamsInitializer"
    }
}
