/*
 * Shows an invite count as a badge in the theme's badge colour. The badge is a circle for
 * one-digit counts and a wider pill for larger ones. A custom layout step fixes its size, and the
 * rounded background is then drawn from those final bounds. The visible text is just the number,
 * while a localized label built from a string resource is attached as its content description.
 */
package com.netflix.games.social.ui.components.common

import android.icu.text.MessageFormat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.color.BadgeBackground
import com.netflix.hawkins.consumer.tokens.theme.ColorResolver
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun InviteCountBadge(
    inviteCount: Int,
    modifier: Modifier = Modifier,
) {
    val resources = LocalResources.current
    // Fills the resource pattern's named argument numInvites. The value is keyed on inviteCount,
    // so formatting reruns only when the count changes.
    val inviteCountText = remember(inviteCount) {
        MessageFormat.format(
            resources.getString(R.string.menu_screen_friend_invites_label),
            mapOf("numInvites" to inviteCount),
        )
    }
    val backgroundColor = ColorResolver.resolve(BadgeBackground)

    Box(
        modifier = modifier
            .heightIn(min = 19.dp)
            .widthIn(min = 19.dp)
            // At least as wide as tall; counts of 10 or more get extra width
            .layout { mesasurable, constraints ->
                val placeable = mesasurable.measure(constraints)
                // Example: if the text measures 12 wide and 19 tall, a count of 5 gives a minimum
                // width of max(12, 19) + 0 = 19, a circle. A count of 12 with text 16 wide gives
                // 19 + 19 = 38, a pill.
                val additional = if (inviteCount < 10) 0 else placeable.measuredHeight
                val pillWidth =
                    placeable.width.coerceAtLeast(placeable.measuredHeight)
                val newPlaceable = mesasurable.measure(
                    constraints.copy(minWidth = pillWidth + additional),
                )
                layout(newPlaceable.measuredWidth, newPlaceable.measuredHeight) {
                    newPlaceable.place(0, 0)
                }
            }
            .drawBehind {
                // A radius of half the height turns a square box into a circle and a wider one
                // into a pill with round ends.
                val radius = this.size.height / 2f
                drawRoundRect(
                    color = backgroundColor,
                    size = this.size,
                    cornerRadius = CornerRadius(radius, radius),
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        val contentModifier = Modifier
            .padding(horizontal = 2.dp)
            .align(Alignment.Center)
            .withTestTag("test_tag_incoming_invite_count")
            .semantics {
                // The formatted label is set as the text's content description.
                contentDescription = inviteCountText
            }
        Text(
            text = inviteCount.toString(),
            modifier = contentModifier,
            style = FunctionalMediumTypography,
        )
    }
}
