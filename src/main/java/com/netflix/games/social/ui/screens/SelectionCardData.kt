/*
 * An immutable value holding two Int fields, textRes and desc, plus a HawkinsIcon.
 */
package com.netflix.games.social.ui.screens

import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SelectionCardData(
    val textRes: Int,
    val desc: Int,
    val hawkinsIcon: HawkinsIcon
)
