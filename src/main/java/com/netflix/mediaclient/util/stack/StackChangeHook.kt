package com.netflix.mediaclient.util.stack

import com.netflix.mediaclient.Log

/**
 * Called by TestParamsLoader just before it switches the API stack ("api_stack_preference").
 * Nothing in the tree keeps per-stack state (EnvironmentSettings and EndpointRegistryProvider
 * read the preference on every call), so the hook only records the switch.
 */
object StackChangeHook {
    private const val TAG = "nf_StackChangeHook"

    @JvmStatic
    fun onStackChange() {
        Log.i(TAG, "API stack is changing")
    }
}
