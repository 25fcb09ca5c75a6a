/*
 * Builds ArtworkParams for the artwork request types used by the GraphQL layer, each asking for
 * WEBP then JPG and a single requested width. The fixed-width builders (game billboard 640 in the
 * companion, small game billboard 450, SDP 600) need no device data, while boxshot, app icon and
 * billboard pick their width from the device tier reported by the capabilities. Boxshot and
 * billboard also pass positional ArtworkOptions overrides, and billboard's last option depends on
 * a nullable capability flag.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.api.DeviceCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimensions
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkOptions
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkVariant

/**
 * Builds the artwork request parameters; some image widths depend on the device tier.
 */
class ArtworkParamsFactory(private val capabilities: DeviceCapabilities, private val context: Context) {
    companion object {
        /**
         * Static so callers without a factory instance can get the 640-wide game billboard
         * request.
         */
        @JvmStatic
        fun gameBillboardMetrics() : ArtworkParams {
            val request = ArtworkDimensions(Optional.present(640))
            // The second and last parameters stay absent; only type, formats and dimensions are
            // sent.
            return ArtworkParams(
                Optional.present(ArtworkType.GAME_BILLBOARD),
                Optional.absent(),
                Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
                Optional.present(request),
                Optional.absent()
            )
        }
    }
    /**
     * Same shape as gameBillboardMetrics but narrower, 450 wide.
     */
    fun smallGameBillboardMetrics() : ArtworkParams{
        val request = ArtworkDimensions(Optional.present(450))
        return ArtworkParams(
            Optional.present(ArtworkType.GAME_BILLBOARD),
            Optional.absent(),
            Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
            Optional.present(request),
            Optional.absent()
        )
    }

    fun boxshotMetrics() : ArtworkParams{
        // Tier-based width, e.g. MEDIUM gives 150; any tier not listed falls back to the LOW width
        // of 110.
        val screenWidth: Int = when (capabilities.getDeviceTier()) {
            DeviceTier.LOW -> 110
            DeviceTier.MEDIUM -> 150
            DeviceTier.HIGH -> 300
            else -> 110
        }
        // Options are positional: index 3 is the artwork variant, index 7 is switched on.
        val imageOverride = ArtworkOptions(
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.present(ArtworkVariant.STILL),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.present(true)
        )
        val request = ArtworkDimensions(Optional.present(screenWidth))
        // Unlike the fixed-width builders, the override options are passed in the last position
        // instead of absent.
        return ArtworkParams(
            Optional.present(ArtworkType.BOXSHOT),
            Optional.absent(),
            Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
            Optional.present(request),
            Optional.present(imageOverride)
        )
    }

    /**
     * Fixed 600 width whatever the device tier.
     */
    fun sdpMetrics() : ArtworkParams{
        val request = ArtworkDimensions(Optional.present(600))
        return ArtworkParams(
            Optional.present(ArtworkType.SDP),
            Optional.absent(),
            Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
            Optional.present(request),
            Optional.absent()
        )
    }

    fun appIconMetrics() : ArtworkParams{
        // HIGH and any unlisted tier share the 300 width, unlike boxshot, which falls back to the
        // low value.
        val screenWidth: Int =when (capabilities.getDeviceTier()) {
            DeviceTier.LOW -> 100
            DeviceTier.MEDIUM -> 150
            else -> 300
        }
        val request = ArtworkDimensions(Optional.present(screenWidth))
        return ArtworkParams(
            Optional.present(ArtworkType.APP_ICON),
            Optional.absent(),
            Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
            Optional.present(request),
            Optional.absent()
        )
    }

    fun billboardMetrics() : ArtworkParams{
        val screenWidth: Int
        // Assigned in every branch, so the val is definitely initialized; e.g. a HIGH device falls
        // to else and asks for 1000.
        when(capabilities.getDeviceTier()){
             DeviceTier.LOW -> screenWidth = 408
             DeviceTier.MEDIUM -> screenWidth = 562
             else-> screenWidth = 1000
            }
        // Options are positional: index 3 is the artwork variant, index 13 follows the device flag.
        val billboardImageOverride = ArtworkOptions(
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.present(ArtworkVariant.STORY_ART),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            Optional.absent(),
            if(capabilities.isBillboardOptionEnabled() == true)  Optional.present(true) else  Optional.absent()
        )
        // The last option above is present only when the flag is exactly true; false and null both
        // leave it absent, and DeviceCapabilitiesImpl returns null, so with it the option is never
        // sent.
        val request = ArtworkDimensions(Optional.present(screenWidth))
        return ArtworkParams(
            Optional.present(ArtworkType.BILLBOARD),
            Optional.absent(),
            Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
            Optional.present(request),
            Optional.present(billboardImageOverride)
        )
    }


}
