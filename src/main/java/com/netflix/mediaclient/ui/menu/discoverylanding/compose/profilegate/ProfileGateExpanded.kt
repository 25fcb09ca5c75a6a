/*
 * Lays out an expanded, vertically scrollable profile-confirmation screen: the app icon and a
 * centered title, then the profile confirmation block, then a tappable "switch profile" row. The
 * active profile flow and event handler are passed straight to ConfirmProfile. This composable
 * itself only sends OpenProfileSelector through the handler, when the switch row is tapped. The
 * caller's contentPadding becomes top and bottom spacers inside the scrolling column, so that
 * space scrolls with the content instead of shrinking the viewport. Each section carries a test
 * tag so UI tests can find it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.NfText
import com.netflix.hawkins.consumer.tokens.color.LabelTextColor
import com.netflix.hawkins.consumer.tokens.color.PrimaryTextColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.HeadingTypography
import com.netflix.hawkins.consumer.tokens.typography.LabelTypography
import com.netflix.hawkins.consumer.tokens.typography.LinkTypography
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.AppIconUtils
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Suppress("LongMethod")
@Composable
fun ProfileGateExpanded(
    activeProfileFlow: StateFlow<UserProfile>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val context = LocalContext.current
    // remember has no keys, so the icon resource id is looked up on first composition and reused
    // on every recomposition; a new context alone does not trigger a new lookup.
    val appIconRes = remember { AppIconUtils.getAppIconRes(context) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // wrapContentHeight plus verticalScroll lets the column grow taller than the Box and
        // scroll, rather than clipping, on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .testTag("ProfileGateExpanded"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the top and bottom values of contentPadding are used; start and end insets are
            // ignored. In this full-width column the width that size also sets has no visible
            // effect.
            Spacer(modifier = Modifier.size(contentPadding.calculateTopPadding()))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // padding comes before width, so the slot is 80dp wide: 8dp on each side plus a
                // 64dp image that aspectRatio(1f) makes 64x64. factory builds the ImageView once,
                // and update sets the same remembered id again on each update pass.
                AndroidView(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(64.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .testTag("ProfileGateExpanded_app_icon"),
                    factory = { context -> ImageView(context).apply { setImageResource(appIconRes) } },
                    update = { imageView ->
                        imageView.setImageResource(appIconRes)
                    }
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The element is centered in the column and textAlign centers each wrapped line,
                // so a multi-line title stays centered.
                NfText(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("ProfileGateExpanded_confirmation_title"),
                    text = stringResource(id = R.string.g2g_discovery_confirm_profile_title),
                    style = HeadingTypography,
                    textAlign = TextAlign.Center,
                    color = resolveColor(PrimaryTextColor)
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // wrapContentWidth lets ConfirmProfile take its own width, and the Box centers it
            // horizontally.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                ConfirmProfile(
                    activeProfileFlow,
                    eventHandler,
                    modifier = Modifier
                        .testTag("ProfileGateExpanded_confirm_profile"),
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // clickable is placed after padding, so the touch target is the text content only and
            // excludes the 8dp horizontal padding.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp)
                    .clickable {
                        // A tap anywhere on the row, on either text, sends this single event.
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                    }
                    .testTag("ProfileGateExpanded_switch_profile"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                NfText(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(id = R.string.g2g_discovery_not_you),
                    style = LabelTypography,
                    color = resolveColor(LabelTextColor)
                )
                // The two texts are 4dp apart and share LabelTextColor; only the LinkTypography
                // style sets the second apart.
                Spacer(modifier = Modifier.size(4.dp))
                NfText(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(id = R.string.g2g_discovery_switch_profile),
                    style = LinkTypography,
                    color = resolveColor(LabelTextColor)
                )
            }
            // Mirrors the top spacer, so bottom padding is added at the end of the scrollable
            // content.
            Spacer(modifier = Modifier.size(contentPadding.calculateBottomPadding()))
        }
    }
}
