/*
 * Draws a tappable collapsed continue-playing bar: a full-size box that sends an
 * OpenContinueToPlay(false) event to the given handler on click, holding a rounded pill with up to
 * two lines of text and a chevron icon. The chevron is an ImageView hosted through AndroidView.
 * Its drawable id is looked up once and applied both when the view is built and on each update.
 * Test tags mark the pill, its text and its icon.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.Context
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.color.Sable
import com.netflix.hawkins.consumer.tokens.color.TextColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TextBody
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.ModifierTags
import com.netflix.mediaclient.util.ThemeValues

@Composable
fun ContinuePlayingCollapsed(@StringRes textRes: Int,
                             handler: DiscoveryMenuFragmentEventHandler,
                             modifier: Modifier = Modifier) {
  val context = LocalContext.current
  // Icon resource is resolved once from the context and kept for later recompositions
  val icon = remember { ThemeValues.chevronRight(context) }
  // The whole box takes the click, not just the pill, so a tap anywhere in the area the caller
  // gives opens continue-to-play.
  Box(
    modifier = modifier
      .fillMaxSize()
      .clickable {
        openContinueToPlay(handler)
      },
    contentAlignment = Alignment.TopStart,
  ) {
    // The pill's own align(CenterEnd) overrides the box's TopStart content alignment, so it sits
    // vertically centered at the trailing edge, only as wide as its content.
    Row(modifier = ModifierTags.tag(Modifier
      .wrapContentWidth()
      .align(Alignment.CenterEnd)
      .clip(RoundedCornerShape(8.dp))
      .background(color = resolveColor(Sable))
      .padding(horizontal = 16.dp, vertical = 8.dp), "ContinuePlayingCollapsed"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
      Text(text = stringResource(textRes),
        color = resolveColor(TextColor),
        style = TextBody,
        modifier = ModifierTags.tag(Modifier.padding(horizontal = 8.dp).align(Alignment.CenterVertically),
          "ContinuePlayingCollapsed_text"),
        maxLines = 2)
      // The factory runs once to create the view, while update runs after it and on
      // recompositions, setting the same id again.
      AndroidView(
        factory = { dstContext -> createIcon(icon, dstContext) },
        modifier = ModifierTags.tag(Modifier
          .size(28.dp)
          .padding(start = 8.dp)
          .aspectRatio(1f)
          .align(Alignment.CenterVertically), "ContinuePlayingCollapsed_icon"),
        update = { view -> setIcon(icon, view) },
      )
    }
  }
}

/**
 * The false flag is passed to the event unchanged; what it selects is decided by the handler.
 */
private fun openContinueToPlay(handler: DiscoveryMenuFragmentEventHandler) {
  handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false))
}

/**
 * The image is set at creation so the view already shows the chevron before update runs.
 */
private fun createIcon(resId: Int, context: Context): ImageView {
  val result = ImageView(context)
  result.setImageResource(resId)
  return result
}

private fun setIcon(resId: Int, view: ImageView) {
  view.setImageResource(resId)
}
