/*
 * Shows the empty-friends screen as one centered column: a decorative image, a heading, a body
 * message and a primary button. The button hands its click straight to the caller's callback, so
 * the composable holds no state of its own.
 */
package com.netflix.games.social.ui.components.common.friends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.BodyTextColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TitleTextColor as HeadingTextColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.HeadlineTypography as HeadingTypography
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * A composable that displays a message when the user has no friends.
 *
 * @param onAddFriendsClick Callback when the "Add Friends" button is clicked.
 * @param modifier The modifier to be applied to the layout.
 */
@Composable
fun EmptyFriendsState(
    onAddFriendsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its constraints apply before wrapContentSize. Padding
    // comes before the clip, so the 8dp rounded clip shapes the area inside the 12dp padding.
    // Children are spaced 12dp apart and centered horizontally.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(12.dp)
            .clip(shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.empty_state_avatars),
            contentDescription = null,
        )

        // The heading semantics let screen-reader users jump to this title. maxLines = 2 cuts off
        // longer translated text rather than letting it grow the column.
        HawkinsText(
            text = stringResource(R.string.social_friends_screen_empty_state_header),
            modifier = Modifier.semantics { heading() },
            color = HeadingTextColor,
            style = HeadingTypography,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // The body text is capped at three lines, so a long translation truncates instead of
        // pushing the button down.
        HawkinsText(
            text = stringResource(R.string.social_friends_screen_empty_state_body),
            color = BodyTextColor,
            style = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 3,
        )

        // The fixed tag string is what UI tests use to find this button, so renaming it breaks
        // those lookups.
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            text = stringResource(R.string.social_friends_screen_empty_state_add_friends_cta_button),
            onClick = onAddFriendsClick,
            modifier = Modifier.withTestTag("empty_friends_list_add_friends_button"),
        )
    }
}
