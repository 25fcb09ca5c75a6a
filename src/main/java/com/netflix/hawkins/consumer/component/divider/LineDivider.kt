package com.netflix.hawkins.consumer.component.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A divider's colour: its low or high emphasis. */
enum class DividerColor(val emphasis: Emphasis) { Low(Emphasis.Low), High(Emphasis.High) }

/** A horizontal [HawkinsDivider] in [color]. */
@Composable
fun LineDivider(modifier: Modifier = Modifier, color: DividerColor = DividerColor.High) =
    HawkinsDivider(modifier, emphasis = color.emphasis)
