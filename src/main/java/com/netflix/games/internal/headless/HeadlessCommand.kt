package com.netflix.games.internal.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base class representing headless commands
 */
internal abstract class HeadlessCommand(private val tag: String) {

    /**
     * Registers a broadcast receiver for each of this command's intent filters
     * @param context - The context used for registration
     * @param platform - The platform used to execute commands
     * @param execution - The dispatcher the command coroutines run on
     */
    fun register(
        context: Context,
        platform: NetflixPlatform,
        execution: CoroutineDispatcher,
    ) {
        Log.d(tag, "Registering headless command receiver")
        val coroutineScope = CoroutineScope(execution)

        val receiver = object : BroadcastReceiver() {

            /**
             * Called when the registered receiver receives a broadcast.
             * Uses a coroutine to execute the logic.
             */
            override fun onReceive(context: Context, intent: Intent) {
                coroutineScope.launch {
                    val initResult = platform.initialize()
                    if (initResult.isSuccess()) {
                        handle(context, platform, intent)
                    } else {
                        Log.d(
                            logTag(),
                            "Platform couldn't initialize successfully. Headless command won't run.",
                        )
                    }
                }
            }
        }
        for (intentFilter in filters()) {
            ContextCompat.registerReceiver(
                context,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
        Log.d(tag, "Finished registering headless command receiver")
    }

    /**
     * Returns the tag used for logging
     */
    protected fun logTag(): String = tag

    /**
     * Returns a list of intent filters for this headless command
     */
    protected abstract fun filters(): List<IntentFilter>

    /**
     * Takes the given intent and handles it using the given context and
     * platform
     */
    protected abstract suspend fun handle(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent,
    )
}
