/*
 * Draws the billboard action buttons for the discovery landing home screen, plus two optional
 * trailing slots that sit inside them. BillboardActionButton lays a Row holding an icon, a
 * one-line label and any extraContent over a HawkinsButton that has no label.
 * AchievementsExtraInfo and FriendsExtraInfo are RowScope extensions shaped to be passed as that
 * extraContent. Both slots use the file's spring scale and fade transitions, so counts and text
 * pop in and out the same way.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.DefaultActionIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.StatusAvailable
import com.netflix.hawkins.consumer.tokens.color.TextPrimary
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyMedium
import com.netflix.hawkins.consumer.tokens.typography.DisplayMedium
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * A damping ratio of 0.2 is far below 1, so the scale overshoots and wobbles before it settles;
 * only the scale uses this spec, and the fades keep their default.
 */
private val springSpec = spring<Float>(dampingRatio = 0.2f, stiffness = 400f)
/**
 * Content grows from 75% to full size while fading in from fully transparent; exitTransition runs
 * the same steps in reverse.
 */
private val enterTransition =
  scaleIn(initialScale = .75f, animationSpec = springSpec) + fadeIn(initialAlpha = 0f)
private val exitTransition =
  scaleOut(targetScale = .75f, animationSpec = springSpec) + fadeOut(targetAlpha = 0f)

@Composable
fun BillboardActionButton(
  label: String,
  a11yLabel: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconStart: HawkinsIcon = DefaultActionIcon,
  extraContent: (@Composable RowScope.() -> Unit)? = null,
) {
  // mergeDescendants folds the icon, label and extra text into one accessibility node. The
  // clickable on the Box lets taps on the overlaid Row reach onClick too. The button's own
  // semantics are cleared so its empty label adds no second node, and a11yLabel is applied only as
  // its test tag.
  Box(
    modifier = modifier.semantics(mergeDescendants = true) {}.clickable(onClick = onClick),
    contentAlignment = Alignment.CenterStart,
  ) {
    // The button only draws the background; the label row is laid over it.
    HawkinsButton(
      modifier = Modifier
        .fillMaxWidth()
        .clearAndSetSemantics {}
        .testTag(a11yLabel),
      type = HawkinsButtonType.Secondary,
      label = "",
      onClick = onClick,
      size = HawkinsButtonSize.Large,
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      HawkinsIconImage(
        icon = iconStart,
        contentDescription = null,
        size = HawkinsIconSize.Standard,
        tint = resolveColor(TextPrimary),
      )
      // The 12 dp gap between icon and label matches the Row's horizontal padding.
      Spacer(modifier = Modifier.size(12.dp))
      // The label stays on one line and ends in an ellipsis when space runs out, which keeps the
      // row at the button's height.
      HawkinsText(
        text = label,
        style = DisplayMedium,
        color = TextPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
      )
      // Runs in this Row's scope, so weight modifiers inside extraContent share out the width the
      // icon and label leave.
      extraContent?.invoke(this)
    }
  }
}

@Composable
fun RowScope.AchievementsExtraInfo(extraInfo: String?, extraInfoA11y: String?) {
  // The weighted spacer takes all spare width and pushes the text to the row's end, while keeping
  // at least a 12 dp gap.
  Spacer(Modifier.weight(1f).widthIn(min = 12.dp))
  // Hidden when extraInfo is null or empty; the fallback to an empty string below still gives the
  // exit animation text to render if extraInfo turns null.
  AnimatedVisibility(visible = !extraInfo.isNullOrEmpty(),
    enter = enterTransition,
    exit = exitTransition,
  ) {
    HawkinsText(
      text = extraInfo ?: "",
      style = BodyMedium,
      maxLines = 1,
      modifier = Modifier
        .testTag("ContinuePlayingExpanded_achievements_text")
        .semantics(mergeDescendants = false) {
          // The spoken text is replaced only when an a11y string is given; otherwise the visible
          // text is read.
          extraInfoA11y?.let { contentDescription = it }
        },
    )
  }
}

@Composable
fun RowScope.FriendsExtraInfo(friendsCount: Int, availableFriendsCount: Int) {
  // The friend count badge appears only when there is at least one friend.
  AnimatedVisibility(visible = friendsCount > 0,
    enter = enterTransition,
    exit = exitTransition,
  ) {
    MenuStatusCounts(
      count = friendsCount,
      modifier = Modifier.padding(start = 12.dp),
    )
  }
  // This spacer pushes the available-friends block to the end of the row.
  Spacer(modifier = Modifier.weight(1f))

  val resources = LocalResources.current
  // Rebuilt only when availableFriendsCount changes. The ICU pattern is filled by the named
  // argument availableCount, so a count of 3 yields the localized sentence with 3 in place.
  val availableFriendsCountLabel = remember(availableFriendsCount) {
    val messagePattern = resources.getString(R.string.menu_screen_friend_available_number_label)
    MessageFormat.format(messagePattern, mapOf("availableCount" to availableFriendsCount))
  }
  // A count of 0 hides both the dot and the number.
  AnimatedVisibility(visible = availableFriendsCount > 0,
    enter = enterTransition,
    exit = exitTransition,
  ) {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.End,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A 10 dp dot in the status-available color marks the number beside it.
      Circle(color = resolveColor(StatusAvailable), modifier = Modifier.size(10.dp))
      HawkinsText(
        text = availableFriendsCount.toString(),
        style = BodyMedium,
        modifier = Modifier
          .padding(start = 6.dp)
          .semantics(mergeDescendants = false) {
            // Screen readers read the formatted sentence instead of the bare digit.
            contentDescription = availableFriendsCountLabel
          },
      )
    }
  }
}
