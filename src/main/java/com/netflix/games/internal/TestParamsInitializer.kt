package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.TestParamsLoader

/**
 * Initializer for TestParams.
 *
 * This class is used to initialize TestParams by using the [TestParamsInitializer] during the initialization phase of the STARTUP framework.
 */
internal class TestParamsInitializer : Initializer<TestParamsLoader> {
    /**
     * Creates and initializes TestParams using the provided [context].
     *
     * @param context The Android context used for initialization.
     */
    override fun create(context: Context): TestParamsLoader {
        Log.d(TAG, "create($context)")
        // Only debug builds run this initializer (BuildConfig.DEBUG is false here).
        return TestParamsLoader(context)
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
