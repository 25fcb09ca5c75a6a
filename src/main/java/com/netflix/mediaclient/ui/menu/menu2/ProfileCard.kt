/*
 * Draws a rounded profile card row in Compose: the avatar, then a column with the name, an
 * optional handle and an animated online-visibility status, then a trailing visibility icon.
 * ProfileCard builds a single accessibility label from the profile and passes the profile and
 * wrapper down to the private ProfileName and WrapperStatus composables. WrapperStatus picks an
 * indicator for each wrapper case. In the friends case, it copies the first line's measurements
 * from the text layout callback into remembered state and uses them to place a dot beside that
 * line. A mock profile builder and test tag constants sit at the end for tests.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsContentText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.VisibilityIcon
import com.netflix.hawkins.consumer.tokens.color.FriendsColor
import com.netflix.hawkins.consumer.tokens.color.IconTintColor
import com.netflix.hawkins.consumer.tokens.color.OfflineColor
import com.netflix.hawkins.consumer.tokens.color.OfflineTextColor
import com.netflix.hawkins.consumer.tokens.color.OnlineColor
import com.netflix.hawkins.consumer.tokens.color.PrimaryTextColor
import com.netflix.hawkins.consumer.tokens.color.SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.theme.value
import com.netflix.hawkins.consumer.tokens.typography.BodyStyle
import com.netflix.hawkins.consumer.tokens.typography.TitleStyle
import com.netflix.image.AvatarImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dpToPx
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields

/**
 * Card that includes avatar, profile name, optional handle and online visibility status.
 */
@Composable
fun ProfileCard(
    profile: UserProfile?,
    wrapper: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier,
) {
    // Resources are read from the composition local here so the remember block below can format
    // strings without calling stringResource.
    val resources = LocalResources.current
    // Keyed on the profile, so the label is formatted again only when a different profile value
    // arrives, not on every recomposition.
    val profileAccessibilityLabel = remember(profile) {
        // A null profile also takes the name-only formatter, so it is formatted with an empty name.
        if (profile == null || profile.fullHandle == null) {
            resources.getString(R.string.accessibility_select_profile_formatter, profile?.profileName.orEmpty())
        } else {
            // The handle formatter takes the name first and the handle second. A missing name
            // still becomes an empty string, so the format call always gets both arguments.
            resources.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profile.profileName.orEmpty(),
                profile.fullHandle
            )
        }
    }
    // Modifier order matters here: clipping before background gives the surface rounded corners,
    // and padding after background keeps the 10dp inset inside the colored area. The semantics
    // block gives the row its own description without merging the children's nodes into it.
    Row(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .withTestTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
            .background(SurfaceColor.value)
            .padding(10.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = profileAccessibilityLabel
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is null because the row label already names the profile. The empty
        // placeholder means nothing is drawn while the image loads or when avatarUrl is null.
        AvatarImage(
            url = profile?.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterVertically),
            placeholder = {},
            contentScale = ContentScale.Crop
        )
        // Weight 1f gives the column all the width left between the avatar and the trailing icon,
        // so a long name is cut off instead of pushing the icon out. animateContentSize animates
        // the height change when the handle or status line appears or disappears.
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileName(profile)
            // The handle line is emitted only when fullHandle is non-null, which matches the
            // formatter choice for the accessibility label.
            profile?.fullHandle?.let { HandleWithIcon(it) }
            WrapperStatus(wrapper)
        }
        // The icon has a null description, so it adds nothing to what accessibility services read.
        Icon(
            VisibilityIcon,
            null,
            Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically),
            HawkinsIconSize.Small,
            IconTintColor.value
        )
    }
}

@Composable
private fun ProfileName(profile: UserProfile?) {
    // Nothing is emitted when either the profile or its name is null, so the column then starts
    // with the handle or the status.
    profile?.profileName?.let { profileName ->
        Row(verticalAlignment = Alignment.Top) {
            HawkinsText(
                text = profileName,
                modifier = Modifier.withTestTag(TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME),
                color = PrimaryTextColor,
                style = TitleStyle,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun WrapperStatus(wrapper: OnlineVisibilitySettingWrapper?) {
    // The status scales from 0.75 to full size while fading in, and does the reverse on exit. It
    // shows only while a wrapper is present.
    AnimatedVisibility(
        visible = wrapper != null,
        enter = scaleIn(initialScale = 0.75f) + fadeIn(),
        exit = scaleOut(targetScale = 0.75f) + fadeOut()
    ) {
        // OnlyYou is matched by equality and OnlyFriends by type check, because the second case
        // carries a playing title. Any other value, including null, renders nothing.
        when (wrapper) {
            OnlineVisibilitySettingWrapper.OnlyYou -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Box stacks two 10dp shapes in the same spot: a filled circle in the
                    // online color, with a 2dp ring in the offline color drawn over it.
                    Box {
                        Circle(
                            OnlineColor.value,
                            Modifier
                                .size(10.dp)
                                .align(Alignment.Center)
                                .withTestTag(TEST_TAG_ONLY_YOU_INDICATOR)
                        )
                        Ring(
                            OfflineColor.value,
                            2.dp,
                            Modifier.size(10.dp)
                        )
                    }
                    Spacer(Modifier.size(4.dp))
                    HawkinsContentText(
                        text = TextContent.Plain(stringResource(R.string.social_profile_card_appearing_offline)),
                        color = OfflineTextColor,
                        style = BodyStyle,
                        maxLines = 1
                    )
                }
            }

            is OnlineVisibilitySettingWrapper.OnlyFriends -> {
                val circleSize = 10.dp
                val paddingSize = 4.dp
                // The start padding reserves 14dp, the circle plus the gap. The dot below is then
                // moved back into that space with a negative offset.
                Box(
                    modifier = Modifier.padding(start = circleSize + paddingSize)
                ) {
                    // Set from the text layout result.
                    var startLineTop by remember { mutableStateOf(0f) }
                    var startLineBottom by remember { mutableStateOf(0f) }
                    var startLineStart by remember { mutableStateOf(0) }
                    // Converted to pixels because the text layout measurements are in pixels.
                    val circleSizePx = dpToPx(circleSize)
                    // When playingTitle is non-null, it is inserted into the playing-status
                    // format. Otherwise the plain playing string is used.
                    val status =
                        wrapper.playingTitle()?.let {
                            stringResource(R.string.social_profile_card_playing_status, it)
                        }
                            ?: stringResource(R.string.social_profile_card_playing)
                    // onTextLayout runs after measurement, and writing to the state triggers
                    // another pass with the real values. The first frame uses the zero defaults.
                    HawkinsText(
                        text = status,
                        color = SecondaryTextColor,
                        style = BodyStyle,
                        maxLines = 2,
                        onTextLayout = {
                            startLineTop = it.getLineTop(0)
                            startLineBottom = it.getLineBottom(0)
                            startLineStart = it.getLineStart(0)
                        }
                    )

                    val offsetX = startLineStart - circleSizePx - dpToPx(paddingSize)
                    val layoutDirection = LocalLayoutDirection.current
                    // In right-to-left layouts the x offset is negated so the dot moves toward the
                    // mirrored start side. The y offset is minus half the first line's height plus
                    // half the dot size: a 40px line and a 20px dot give -(20 - 10) = -10.
                    Circle(
                        FriendsColor.value,
                        Modifier.size(circleSize)
                            .withTestTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
                        if (layoutDirection == LayoutDirection.Rtl) -offsetX else offsetX,
                        -((startLineBottom - startLineTop) / 2f - circleSizePx / 2f)
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Sets fullHandle after construction, so callers get the path that uses the handle formatter and
 * shows HandleWithIcon.
 */
internal fun getMockUserProfile(): UserProfileImpl {
    return UserProfileImpl(
        ProfileFields("tristique", "convallis", "name", null, null, null, null, null, null, null, null)
    ).apply { fullHandle = "fullHandle" }
}

/**
 * Passed to withTestTag on the card and its indicators so UI tests can find those nodes.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD =
    "test_tag_menu_2_screen_profile_card"
const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME =
    "test_tag_menu_2_screen_profile_name"
const val TEST_TAG_ONLY_FRIENDS_INDICATOR =
    "test_tag_menu_2_screen_only_friends_indicator"
const val TEST_TAG_ONLY_YOU_INDICATOR =
    "test_tag_menu_2_screen_only_you_indicator"
