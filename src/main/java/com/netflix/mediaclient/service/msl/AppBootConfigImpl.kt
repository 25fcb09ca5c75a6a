/*
 * Supplies the MSL app-boot settings. The boot key is chosen by whether the configured environment
 * is TEST, and boot over plain HTTP is turned down. Failed boots are retried a fixed number of
 * times with a fixed delay.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.util.EnvironmentSettings
import com.netflix.msl.client.config.BootConfig as AppBootConfig
import com.netflix.msl.client.config.AppBootKeys

/**
 * Describes configurations specific to MSL app boot
 */
internal class AppBootConfigImpl(private val context: Context) : AppBootConfig {
    companion object {
        /**
         * Returned as is by the two getters below; the delay is in milliseconds.
         */
        private const val APPBOOT_NUM_RETRIES = 3
        private const val APPBOOT_RETRY_DELAY_MS = 1000
    }

    override fun getMslBootKeys(): AppBootKeys {
        // The environment is read again on each call, so a change of environment changes which key
        // is returned.
        return AppBootKeys(MslConstants.getMslAppBootEccKey(isTest()))
    }

    private fun isTest(): Boolean {
        return EnvironmentSettings.getEnvironment(context) == Environment.TEST
    }

    fun isAppbootOverHttpsSupported(): Boolean {
        // return true if application wants to bootstrap over HTTPS
        return true
    }

    override fun isAppbootOverHttpSupported(): Boolean {
        return false
    }

    override fun getDelayOnAppBootRetriesInMs(): Int {
        return APPBOOT_RETRY_DELAY_MS
    }

    override fun getNumberOfRetriesOnFailure(): Int {
        return APPBOOT_NUM_RETRIES
    }
}
