/*
 * Draws a design-system icon: the size selects which of the icon's drawable resources is loaded,
 * and that resource is painted by Material3's Icon with the library modifier appended.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.internal.hawkinsModifier

@Composable
public fun HawkinsIconImage(
  icon: HawkinsIcon,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  size: HawkinsIconSize = HawkinsIconSize.Standard,
  tint: Color? = null
) {
  val painterResId = when (size) {
    HawkinsIconSize.Jumbo -> icon.jumboIcon()
    HawkinsIconSize.Small -> icon.smallIcon()
    HawkinsIconSize.Standard -> icon.standardIcon()
    HawkinsIconSize.Large -> icon.largeIcon()
  }

  // A null tint falls back to LocalContentColor, so the icon matches surrounding content unless a
  // colour is given.
  Icon(
    painter = painterResource(painterResId),
    contentDescription = contentDescription,
    modifier = modifier.hawkinsModifier(),
    tint = tint ?: LocalContentColor.current
  )
}
