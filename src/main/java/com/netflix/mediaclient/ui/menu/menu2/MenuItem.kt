/*
 * Builds the Compose rows of a social menu. MenuItem lays out an icon, a one-line label and an
 * optional trailing footer in a full-width rounded row, and two wrappers fill that footer. The
 * friends row animates a friend count next to the label and a pending badge at the far end, each
 * shown only while its count is above zero. The achievements row shows an "unlocked over total"
 * count, with a matching spoken description, only when the total is positive. The friends row's
 * two animated parts share the spring-driven scale-and-fade transitions defined at the end.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.NetflixText
import com.netflix.hawkins.consumer.icons.Group
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.Trophy
import com.netflix.hawkins.consumer.tokens.color.FoundationAlphaWhite40
import com.netflix.mediaclient.ui.common.compose.StatusDot
import com.netflix.hawkins.consumer.tokens.color.Transparent
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.CountText
import com.netflix.hawkins.consumer.tokens.typography.SansSemiBoldXs
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * UI tests use these tags to find each row and the achievement count text.
 */
const val TEST_TAG_MENU_ITEM_ACHIEVEMENTS = "test_tag_menu_item_achievements"
const val TEST_TAG_MENU_ITEM_ACHIEVEMENTS_COUNT = "test_tag_menu_item_achievements_count"
const val TEST_TAG_MENU_ITEM_FRIENDS = "test_tag_menu_item_friends"

/**
 * Each count is checked on its own with > 0, so zero or negative values hide that part with an
 * animated exit rather than removing it at once.
 */
@Composable
fun MenuItemFriends(friendCount: Int, pendingCount: Int, modifier: Modifier = Modifier) {
    MenuItem(
        Group,
        stringResource(R.string.social_menu_friends_button),
        modifier.testTag(TEST_TAG_MENU_ITEM_FRIENDS)
    ) {
        AnimatedVisibility(
            visible = friendCount > 0,
            enter = friendsEnterTransition,
            exit = friendsExitTransition
        ) {
            MenuStatusCounts(
                count = friendCount,
                modifier = Modifier.padding(start = 12.dp)
            )
        }

        // The footer lambda runs in RowScope, so this weighted spacer takes the leftover width and
        // pushes the pending badge to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(
            visible = pendingCount > 0,
            enter = friendsEnterTransition,
            exit = friendsExitTransition
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 10 dp dot followed by a 6 dp gap and the number, so pendingCount 3 renders as
                // a dot and "3".
                Circle(color = resolveColor(StatusDot), modifier = Modifier.size(10.dp))
                NetflixText(
                    text = pendingCount.toString(),
                    modifier = Modifier.padding(start = 6.dp),
                    style = CountText
                )
            }
        }
    }
}

/**
 * A total of 0 leaves only the icon and label, whatever the unlocked value is.
 */
@Composable
fun MenuItemAchievements(
    count: AchievementCount,
    modifier: Modifier = Modifier
) {
    MenuItem(
        Trophy,
        stringResource(R.string.social_menu_achievements_cta_button),
        modifier.testTag(TEST_TAG_MENU_ITEM_ACHIEVEMENTS)
    ) {
        // either show the count or, if there arent' any, don't show anything
        val maybeCount = count.takeIf { it.total > 0 }

        if (maybeCount != null) {
            val text = stringResource(R.string.achievement_count_unlock_over_total)
            // Named arguments fill the {unlocked} and {total} placeholders of the resource
            // pattern. For unlocked 3 and total 10, they receive "3" and "10". The values go in as
            // strings, so MessageFormat inserts them without number formatting of its own.
            val formattedText = MessageFormat.format(
                text,
                mapOf(
                    "unlocked" to maybeCount.unlocked.toString(),
                    "total" to maybeCount.total.toString()
                )
            )
            // push the achievement count to the end
            Spacer(Modifier.weight(1f).widthIn(min = 12.dp))

            // The spoken text comes from a separate resource filled with the same two values, so
            // screen readers hear a phrase rather than the visual form.
            val content = MessageFormat.format(
                stringResource(R.string.unlocked_count_content_description),
                mapOf(
                    "unlocked" to maybeCount.unlocked.toString(),
                    "total" to maybeCount.total.toString()
                )
            )

            NetflixText(
                modifier = Modifier
                    .testTag(TEST_TAG_MENU_ITEM_ACHIEVEMENTS_COUNT)
                    .semantics {
                        contentDescription = content
                    },
                text = formattedText,
                style = CountText,
                maxLines = 1
            )
        }
    }
}

/**
 * The footer is invoked inside the Row with RowScope as receiver, so callers can use weight and
 * alignment modifiers. A null footer leaves just the icon and label.
 */
@Composable
fun MenuItem(
    icon: HawkinsIcon,
    text: String,
    modifier: Modifier = Modifier,
    footer: (@Composable RowScope.() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(Transparent))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This call is fully qualified because the imported name HawkinsIcon refers to the icon
        // type passed in, not this composable. The null description leaves the label to carry the
        // meaning.
        com.netflix.hawkins.consumer.component.icon.HawkinsIcon(
            icon,
            null,
            size = HawkinsIconSize.Standard,
            tint = resolveColor(FoundationAlphaWhite40)
        )

        Spacer(modifier = Modifier.size(12.dp))

        // The label is capped at one line and ends in an ellipsis when too long for the space left
        // by the footer.
        NetflixText(
            text = text,
            style = SansSemiBoldXs,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            color = FoundationAlphaWhite40
        )

        if (footer != null) {
            footer()
        }
    }
}

/**
 * 200f / 1000f gives a damping ratio of 0.2, well below 1, so the spring overshoots and bounces
 * before settling at stiffness 400.
 */
private val springSpec = spring<Float>(dampingRatio = 200f / 1000f, stiffness = 400f)
/**
 * The spring drives only the scale from 75% to full size. The fade from fully transparent uses
 * fadeIn's default animation spec.
 */
private val friendsEnterTransition = scaleIn(
    animationSpec = springSpec,
    initialScale = 0.75f
) + fadeIn(initialAlpha = 0f)
/**
 * This mirrors the entry: it shrinks to 75% on the same spring while fading out completely.
 */
private val friendsExitTransition = scaleOut(
    animationSpec = springSpec,
    targetScale = 0.75f
) + fadeOut(targetAlpha = 0f)
