package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.models.Availability

/** The presence mark an avatar shows at its corner: the [StatusIndicator] of [availability]. */
@Composable
fun AvailabilityIndicator(availability: Availability, modifier: Modifier = Modifier) = StatusIndicator(availability, modifier)
