package com.netflix.games.social.ui.components.common.friends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

/**
 * Centers the content at a narrowed maximum width if [isCompact] is true,
 * otherwise shows the content as it is.
 */
@Composable
fun ContentFrame(
    isCompact: Boolean,
    content: @Composable () -> Unit
) {
    // The content is called in both branches, so it is shown whether or not the frame is compact.
    if (isCompact) {
        // The outer box takes the full width so the narrowed inner box has room to be centered;
        // its height follows the content.
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Only the maximum width is capped, so narrower content keeps its own width.
            Box(
                modifier = Modifier
                    .widthIn(max = width_narrowed_content)
                    .align(Alignment.Center)
            ) {
                content()
            }
        }
    } else {
        // No wrapper here, so the content's own modifiers decide its size.
        content()
    }
}
