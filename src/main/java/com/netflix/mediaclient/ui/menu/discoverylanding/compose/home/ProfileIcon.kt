/*
 * Renders a tappable profile entry: an avatar with an optional online-visibility dot, the profile
 * name followed by a chevron, and the handle beneath it when one is present. Three state flows are
 * collected with lifecycle awareness, and their current values drive each part, so a new emission
 * recomposes the entry. The displayed name falls back to a guest or member string when no profile
 * name is available. A spoken description is built from the name and the handle and set on the
 * caller's modifier, which also carries the click handler that forwards to onClick.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.StyledText
import com.netflix.hawkins.consumer.icons.Chevron
import com.netflix.hawkins.consumer.tokens.color.IconColor
import com.netflix.hawkins.consumer.tokens.color.TextPrimary
import com.netflix.hawkins.consumer.tokens.color.TextSecondary
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.CmnTextLargeStrong
import com.netflix.hawkins.consumer.tokens.typography.CmnTextSmall
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Tag for the outer clickable Box, so UI tests can find and tap the whole entry rather than one of
 * its child elements.
 */
const val TEST_TAG_PROFILE_ICON = "Test Tag ProfileIcon"

/**
 * Profile icon representing the profile item.
 * @param profileFlow optional UserProfile. Used to display profile name and icon.
 * @param userTypeFlow UserType object. Used to handle guest mode.
 * @param visibilityFlow OnlineVisibilitySettingWrapper object. Used to display a dot
 *   overlay representing the visibility setting.
 * @param onClick action invoked when the user clicks on the button.
 * @param modifier Modifier for the parent level component
 */
@Composable
fun ProfileIcon(
    profileFlow: StateFlow<UserProfile?>,
    userTypeFlow: StateFlow<UserType?>,
    visibilityFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each collected flow is read through its value during composition, so any new emission
    // recomposes the parts that read it; collection pauses while the lifecycle is below STARTED.
    val profile = profileFlow.collectAsStateWithLifecycle()
    val userType = userTypeFlow.collectAsStateWithLifecycle()

    // The name comes from the profile when one is present and its name is non-null; otherwise the
    // user type picks a string. For example, a null profile with GUEST shows the guest name, while
    // a null profile with a null or non-guest type shows the member fallback.
    val profileName = profile.value?.profileName ?: if (userType.value == UserType.GUEST) {
        stringResource(R.string.guest_mode_guest_name)
    } else {
        // Fallback to indicate a profile name is missing
        stringResource(R.string.guest_mode_member_profile_name_fallback)
    }
    // A null value means no visibility dot is drawn over the avatar.
    val visibilitySetting = visibilityFlow.collectAsStateWithLifecycle()

    // The resources are read here because the remember block below is not composable and cannot
    // call stringResource.
    val resources = LocalResources.current
    // Recomputed whenever the resources, profile name or handle change.
    val contentDesc = remember(resources, profileName, profile.value?.fullHandle) {
        // A non-null handle selects the two-argument formatter (name and handle); otherwise the
        // one-argument formatter gets only the name.
        profile.value?.fullHandle?.let {
            resources.getString(R.string.accessibility_select_profile_with_handle_formatter, profileName, it)
        } ?: resources.getString(R.string.accessibility_select_profile_formatter, profileName)
    }

    // Remembered so the same lambda instance is reused until the contentDesc value changes.
    val contentDescSemantics: SemanticsPropertyReceiver.() -> Unit = remember(contentDesc) {
        { this.contentDescription = contentDesc }
    }
    // The description is set on the caller's modifier, which also receives the click handler, so
    // it covers the whole tappable area; the avatar and chevron pass a null contentDescription so
    // they add no announcements of their own.
    val profileIconModifier = modifier.semantics(properties = contentDescSemantics)

    // The tag is attached after clickable, and TopStart alignment keeps the content at the
    // top-left corner when the caller supplies a larger size.
    Box(
        modifier = TestTags.set(
            profileIconModifier.clickable {
                // Called once per click, with no arguments and no profile data; the caller decides
                // what happens.
                onClick()
            }, TEST_TAG_PROFILE_ICON
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The horizontal padding of 16dp on each side insets the avatar and text from the
        // clickable edges.
        Row(
            modifier = TestTags.set(
                Modifier.padding(horizontal = 16.dp), "ProfileIcon"
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Box to hold both profile image and status
            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The 36dp image sits at the bottom-left of the 40dp box, leaving 4dp of space at
                // the top and right where the dot overlaps the corner. With a null URL or a failed
                // load, the empty error slot leaves that space blank.
                RemoteImage(
                    url = profile.value?.avatarUrl,
                    contentDescription = null,
                    modifier = TestTags.set(
                        Modifier
                            .size(36.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(6.dp))
                            .align(Alignment.BottomStart), "ProfileIcon_profile_image"
                    ),
                    error = { },
                    contentScale = ContentScale.Crop
                )
                // RoundedCornerShape(50) means 50 percent corners, so the 12dp dot is a circle;
                // its 2dp black border sets it apart from the avatar beneath. Its fill colour and
                // test tag both come from the visibility wrapper.
                visibilitySetting.value?.let { visibility ->
                    Box(
                        modifier = TestTags.set(
                            Modifier
                                .background(
                                    color = resolveColor(visibility.colorToken()),
                                    shape = RoundedCornerShape(50)
                                )
                                .border(
                                    width = 2.dp,
                                    color = Color.Black,
                                    shape = RoundedCornerShape(50)
                                )
                                .align(Alignment.TopEnd)
                                .size(12.dp), visibility.testTag()
                        )
                    )
                }
            }
            // BoxWithConstraints exposes the width available to the text. widthIn is applied
            // before the padding, so the padding comes out of the cap: with 360dp available, the
            // column is capped at 180dp and the text gets at most 172dp after the 8dp start
            // padding.
            BoxWithConstraints {
                Column(
                    modifier = Modifier
                        .widthIn(max = this@BoxWithConstraints.maxWidth * 0.5f)
                        .padding(start = 8.dp) // Adding a minor spacing with the profile image
                        .padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name may wrap to two lines before it is cut off with an ellipsis, so the
                    // chevron stays directly after it.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Row that holds profile name and chevron icon
                        StyledText(
                            text = profileName,
                            modifier = TestTags.set(Modifier, "ProfileIcon_profile_name"),
                            textColor = TextPrimary,
                            textStyle = CmnTextLargeStrong,
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2
                        )
                        // The chevron is decorative; it gets 8dp of space before it and is centred
                        // vertically against the name.
                        Icon(
                            Chevron,
                            contentDescription = null,
                            size = HawkinsIconSize.Small,
                            tint = resolveColor(IconColor),
                            modifier = TestTags.set(
                                Modifier
                                    .padding(start = 8.dp)
                                    .align(alignment = Alignment.CenterVertically),
                                "ProfileIcon_chevron"
                            )
                        )
                    }
                    // The handle row appears only when the handle is non-null and not blank, and
                    // it is cut to a single line with an ellipsis.
                    profile.value?.fullHandle?.takeIf { it.isNotBlank() }?.let { handle ->
                        StyledText(
                            text = handle,
                            textColor = TextSecondary,
                            textStyle = CmnTextSmall,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                            modifier = TestTags.set(Modifier, "ProfileIcon_handle_name"),
                        )
                    }
                }
            }
        }
    }
}
