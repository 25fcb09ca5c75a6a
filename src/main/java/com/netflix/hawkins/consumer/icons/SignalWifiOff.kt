/*
 * Supplies the "signal-wifi-off" icon as a singleton that returns its name and a compile-time
 * drawable id for each of the small, standard, large and jumbo sizes, categorised as Technology.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object SignalWifiOff : HawkinsIcon {
    override fun iconName(): String = "signal-wifi-off"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_signal_wifi_off_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_signal_wifi_off_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_signal_wifi_off_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_signal_wifi_off_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Technology
}
