package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.CountBadge

@Composable
fun MenuStatusCounts(count: Int, modifier: Modifier = Modifier) {
    // Nothing is shown for a zero or negative count
    if (count > 0) {

        // The caller's modifier goes straight to the badge.
        CountBadge(
            count,
            modifier
        )
    }
}
