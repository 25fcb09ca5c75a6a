/*
 * Requests synthetic test allocations through the GraphQL client, describing the SDK version, OS
 * release, app version and whether the app is newly installed, updated or unchanged, then passes
 * any returned tests to a callback that logs them by default. Install time, update time and the
 * stored last-update time come from injectable lambdas. Classifying the update also overwrites the
 * stored time, so each fetch compares against the previous one.
 */
package com.netflix.nfgsdk.internal.allocation

import android.content.Context
import android.os.Build

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppInfoUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState as AppUpdateType
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload as SyntheticAllocationInput

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AllocationSync(
    private val context: Context,
    private val metrics: GraphQLClient,
    private val onMetrics: (synthetics: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) -> Unit = {
        SyntheticAllocationLogger.logAllocations(it)
    },
    private val installTime: () -> Long = { AppInfoUtils.getFirstInstallTime(context) },
    private val updateTime: () -> Long = { AppInfoUtils.getLastUpdateTime(context) },
    private val lastAppUpdate: () -> Long = { PreferenceUtils.getLongPref(context, APP_UPDATE_TIME_KEY, 0L) },
) {
    // Example: install=100, update=100, stored=0 gives NEW_INSTALL; install=100, update=200,
    // stored=100 gives APP_UPDATED; the next call then reads stored=200 and gives NORMAL.
    private fun updateType(): AppUpdateType {
        val install = installTime()
        val installUpdated = updateTime()
        val lastAppUpdate = lastAppUpdate()
        // set the update time in any case
        PreferenceUtils.putLongPref(context, APP_UPDATE_TIME_KEY, installUpdated)
        // The NEW_INSTALL branch must come first, because a fresh install with nothing stored also
        // satisfies installUpdated > 0.
        return when {
            installUpdated == install && lastAppUpdate <= 0 -> AppUpdateType.NEW_INSTALL
            installUpdated > lastAppUpdate -> AppUpdateType.APP_UPDATED
            else -> AppUpdateType.NORMAL
        }
    }

    // Runs on the IO dispatcher; any failure, including GraphQL errors from dataAssertNoErrors, is
    // logged and not rethrown.
    suspend fun fetchSyntheticAllocations() = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Starting synthetic allocation.")
            val variables = SyntheticAllocationInput(
                sdkVersion = Optional.Present(AppInfoUtils.getLibraryVersion()),
                appVersionState = Optional.Present(updateType()),
                osVersion = Optional.Present(Build.VERSION.RELEASE),
                appVersion = Optional.Present(AppInfoUtils.getAppVersion(context)),
            )
            // A null allocation list skips the callback.
            metrics.mutate(AllocateSyntheticTestsMutation(variables)).dataAssertNoErrors.allocateSyntheticTests?.let(onMetrics)
            Log.d(TAG, "Synthetic Allocations Fetch - End")
        } catch (throwable: Throwable) {
            Log.d(TAG, "Failed to fetch Synthetic Allocations.", throwable)
        }
    }

    companion object {
        private const val APP_UPDATE_TIME_KEY = "last_app_update_time"
        private const val TAG = "DoSyntheticAllocation"
    }
}
