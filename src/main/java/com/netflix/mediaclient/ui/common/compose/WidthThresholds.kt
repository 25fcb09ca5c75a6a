package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The widest a screen's content column grows; wider screens centre it at this width. */
val width_narrowed_content: Dp = 560.dp

/** The widest a dialog grows. */
private val width_dialog: Dp = 400.dp

/** Whether the screen is wider than the narrowed content, so content is narrowed and centred. */
@Composable
fun overWidthThreshold(): Boolean = LocalConfiguration.current.screenWidthDp.dp > width_narrowed_content

/** A dialog's width: the screen's width, up to the dialog's widest. */
fun Modifier.dialogWidth(): Modifier = fillMaxWidth().widthIn(max = width_dialog)

/** Whether this box is as wide as a dialog grows, so a dialog's buttons fit side by side. */
fun BoxWithConstraintsScope.overDialogWidthThreshold(): Boolean = maxWidth >= width_dialog
