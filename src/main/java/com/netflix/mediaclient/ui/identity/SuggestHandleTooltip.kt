/*
 * Composable that draws a tooltip with the suggest-handle text inside a Box. Its notch sits at the
 * bottom centre and it has no close button.
 */
package com.netflix.mediaclient.ui.identity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R

@Composable
fun BoxScope.SuggestHandleTooltip(listener: TooltipDismissListener) {
    HawkinsTooltip(
        label = stringResource(id = R.string.suggest_handle_tooltip),
        notchPlacement = HawkinsTooltipNotchPlacement.BottomCenter,
        showCloseButton = false
    )
}
