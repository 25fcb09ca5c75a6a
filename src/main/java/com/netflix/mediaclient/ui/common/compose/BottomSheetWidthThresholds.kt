package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** From this width on, a bottom sheet lays its content out side by side. */
val max_threshold_for_alternate_bottom_sheet_layout: Dp = 480.dp

/** The widest a bottom sheet's content grows. */
val width_narrowed_bottom_sheet_content: Dp = 560.dp

/** Whether this sheet is wide enough to lay its content out side by side. */
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean = maxWidth >= max_threshold_for_alternate_bottom_sheet_layout
