/*
 * Renders a bottom sheet's primary button and optional secondary button from a BottomSheetState,
 * choosing a side-by-side layout when overBottomSheetWidthThreshold() holds for the sheet's
 * constraints and a stacked layout otherwise. In the wide layout, two overlapping rows are drawn.
 * One row puts the secondary button in the left half. The other pushes the primary button right
 * with an animated weighted spacer, so hiding the secondary lets the primary widen across the row
 * over 300 ms. In the stacked layout, the secondary button sits in a container that keeps its last
 * size recorded by SizeMeasurePolicy, so its slot under the primary stays filled.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

@Composable
internal fun BottomSheetButtons(sheet: BottomSheetState, modifier: Modifier = Modifier) {
    // A sheet with only a secondary button renders nothing at all.
    if (sheet.primaryButton == null) return

    BoxWithConstraints(modifier = modifier) {
        // The check runs inside the BoxWithConstraints content, where the incoming constraints are
        // available.
        if (overBottomSheetWidthThreshold()) {
            WideSheet(this, sheet)
        } else {
            NarrowSheet(sheet)
        }
    }
}

/**
 * Lays out the buttons horizontally.
 * The secondary button takes the left half, the primary button is anchored to the right
 * and widens as the secondary button hides.
 * Maintains 8dp spacing between buttons.
 */
@Composable
private fun WideSheet(
    scope: BoxWithConstraintsScope,
    sheet: BottomSheetState
) {
    // Both animations use the same 300 ms tween, so the weighted spacer and the fixed gap shrink
    // together; the secondary's 100 ms fade-out ends well before the primary has finished
    // widening.
    val secondaryWeight by animateFloatAsState(
        targetValue = if (sheet.isSecondaryVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "secondaryWeight"
    )
    // When visible, this matches the first row's 8dp spacedBy gap, so the primary starts exactly
    // where that gap ends.
    val spacerWidth by animateDpAsState(
        targetValue = if (sheet.isSecondaryVisible) 8.dp else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = "spacerWidth"
    )

    // Both rows are children of the BoxWithConstraints box, so they stack at its top-start; the
    // primary row is emitted later and is drawn over this one.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With equal weights and the 8dp gap, a 400dp row gives the secondary (400 - 8) / 2 =
        // 196dp.
        SecondarySheet(sheet, Modifier.weight(1f))
        // Keeps the secondary button to the left half of the row.
        Spacer(Modifier.weight(1f))
    }

    // For a 400dp row with the secondary visible, the fixed 8dp spacer leaves 392dp, split 1:1
    // between the weighted spacer and the primary, so the primary spans 204dp to 400dp, beside the
    // secondary. When the weight reaches 0, the spacers drop out and the primary fills all 400dp.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        sheet.secondaryButton?.let {
            // Modifier.weight requires a positive value, so once the animation reaches 0 the
            // spacers are left out instead of being given a zero weight.
            if (secondaryWeight > 0f) {
                Spacer(Modifier.weight(secondaryWeight))
                Spacer(Modifier.size(spacerWidth))
            }
        }
        PrimarySheet(sheet, Modifier.weight(1f))
    }
}

/**
 * Lays out the primary button inside a column, with the secondary button underneath it.
 */
@Composable
private fun NarrowSheet(
    sheet: BottomSheetState,
    modifier: Modifier = Modifier
) {
    // Stacks the primary above the secondary, 8dp apart, each filling the column width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrimarySheet(sheet, Modifier.fillMaxWidth())

        SecondaryContainer(sheet, Modifier.fillMaxWidth())
    }
}

/**
 * Box takes the size of its largest child, so the Spacer keeps the slot at the button's last
 * recorded size after the button animates out. Before the first measurement the size is zero and
 * nothing is reserved. Pixels are converted to dp with the system display density; for example,
 * 600×96 px at density 2.0 gives 300×48 dp.
 */
@Composable
private fun SecondaryContainer(sheet: BottomSheetState, modifier: Modifier = Modifier) {
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    sheet.secondaryButton?.let { secondaryButton ->
        Box(modifier = modifier) {
            // Reserves the last measured size of the secondary button while it is hidden.
            Spacer(
                modifier = Modifier.size(
                    width = (sizeState.value.width / Resources.getSystem().displayMetrics.density).dp,
                    height = (sizeState.value.height / Resources.getSystem().displayMetrics.density).dp,
                )
            )
            // Uses the default AnimatedVisibility enter and exit transitions, unlike the fade-only
            // exit in the wide layout.
            AnimatedVisibility(visible = sheet.isSecondaryVisible) {
                // This is remembered inside the animated content, which is disposed once fully
                // hidden, so each re-entry creates a new policy writing to the same sizeState.
                val measurePolicy = remember { SizeMeasurePolicy(sizeState) }
                Layout(
                    measurePolicy = measurePolicy,
                    content = {
                        ActionButton(
                            text = secondaryButton.text,
                            onClick = secondaryButton.onClick,
                            modifier = Modifier.fillMaxSize(),
                            buttonType = HawkinsButtonType.Secondary,
                            enabled = sheet.isSecondaryEnabled,
                            loading = sheet.isSecondaryLoading,
                            selected = sheet.isSecondarySelected,
                            actionButtonProperties = ActionButtonProperties(
                                verticallyCentered = true,
                                horizontalExpansionEnabled = true
                            ),
                            testTag = "test_tag_socials_bottom_sheet_secondary",
                            onButtonClick = sheet.secondaryCallback
                        )
                    }
                )
            }
        }
    }
}

/**
 * Used only by the wide layout. The caller's weight modifier is applied to the AnimatedVisibility,
 * and the exit is a 100 ms fade while the enter uses the default transition.
 */
@Composable
private fun SecondarySheet(
    sheet: BottomSheetState,
    modifier: Modifier = Modifier
) {
    sheet.secondaryButton?.let { secondaryButton ->
        AnimatedVisibility(
            visible = sheet.isSecondaryVisible,
            modifier = modifier,
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        ) {
            ActionButton(
                text = secondaryButton.text,
                onClick = secondaryButton.onClick,
                modifier = Modifier.fillMaxSize(),
                buttonType = HawkinsButtonType.Secondary,
                enabled = sheet.isSecondaryEnabled,
                loading = sheet.isSecondaryLoading,
                selected = sheet.isSecondarySelected,
                actionButtonProperties = ActionButtonProperties(
                    verticallyCentered = true,
                    horizontalExpansionEnabled = true
                ),
                testTag = "test_tag_socials_bottom_sheet_secondary",
                onButtonClick = sheet.secondaryCallback
            )
        }
    }
}

/**
 * Renders nothing when primaryButton is null; animateContentSize animates changes to the button's
 * size instead of applying them in a single frame.
 */
@Composable
private fun PrimarySheet(
    sheet: BottomSheetState,
    modifier: Modifier = Modifier,
) {
    sheet.primaryButton?.let {
        ActionButton(
            text = it.text,
            onClick = it.onClick,
            modifier = modifier
                .animateContentSize(),
            buttonType = HawkinsButtonType.Primary,
            enabled = sheet.isPrimaryEnabled,
            loading = sheet.isPrimaryLoading,
            selected = sheet.isPrimarySelected,
            actionButtonProperties = ActionButtonProperties(
                verticallyCentered = true,
                horizontalExpansionEnabled = true
            ),
            testTag = "test_tag_socials_bottom_sheet_primary",
            onButtonClick = sheet.primaryCallback
        )
    }
}
