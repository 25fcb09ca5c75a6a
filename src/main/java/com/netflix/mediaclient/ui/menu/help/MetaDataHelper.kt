/*
 * Collects the device's current connection type and its free and total internal storage as three
 * keyed metadata entries, wrapped in an Apollo Optional. Each call reads fresh values from
 * NetworkUtils and StorageHelper, formats them as text and returns the entries in a fixed order:
 * network, free space, total space.
 */
package com.netflix.mediaclient.ui.menu.help

import android.content.Context
import android.net.NetworkCapabilities
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlMetadata
import java.util.Locale

/**
 * Builds the network type and internal storage figures as request meta data.
 */
object MetaDataHelper {

    fun create(context: Context): Optional<List<GrowthPlayerSupportUrlMetadata>> {
        val networkCapabilities: NetworkCapabilities? = NetworkUtils.getCapabilities(context)
        val freeInternalStorageInGB = StorageHelper.getFreeInternalStorageInGB()
        val totalInternalStorageInGB = StorageHelper.getTotalInternalStorageInGB()

        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 12.3456
        // becomes "12.35".
        val freeStorage = String.format(Locale.US,"%.2f",freeInternalStorageInGB)
        val totalStorage = String.format(Locale.US,"%.2f",totalInternalStorageInGB)
        // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular transports is
        // sent as WIFI; null capabilities fall through to UNKNOWN.
        val connectionType = if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            "WIFI"
        else if (networkCapabilities != null && networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
        )
            "CELLULAR"
        else
            "UNKNOWN"
        val metaData: List<GrowthPlayerSupportUrlMetadata> = listOf(
            GrowthPlayerSupportUrlMetadata(NoConnectionError.NETWORK_TYPE, connectionType),
            GrowthPlayerSupportUrlMetadata(NoConnectionError.FREE_SPACE, "$freeStorage GB"),
            GrowthPlayerSupportUrlMetadata(NoConnectionError.TOTAL_SPACE, "$totalStorage GB")
        )
        // The list is never null, so the returned Optional is always present.
        return Optional.presentIfNotNull(metaData)
    }
}
