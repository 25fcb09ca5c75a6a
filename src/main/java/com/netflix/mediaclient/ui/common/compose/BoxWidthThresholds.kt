package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/** Whether this box is wider than the narrowed content. */
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean = maxWidth > width_narrowed_content
