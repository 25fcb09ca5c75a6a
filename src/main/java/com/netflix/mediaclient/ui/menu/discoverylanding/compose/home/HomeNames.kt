package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags

// The social switches under the names the discovery home reads them by.

internal fun SocialFeatureFlags.Companion.defaultFlags(): SocialFeatureFlags = SocialFeatureFlags()

internal fun SocialFeatureFlags.friendsFeature(): FeatureFlag = friends

internal fun FeatureFlag.isEnabled(): Boolean = enabled

/** The colour of the presence dot on the profile's picture, and its test tag, for an online visibility setting. */
internal fun com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper.colorToken(): com.netflix.hawkins.consumer.tokens.color.ColorToken =
    when (this) {
        is com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper.OnlyFriends -> com.netflix.hawkins.consumer.tokens.color.FriendsColor
        com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper.OnlyYou -> com.netflix.hawkins.consumer.tokens.color.OfflineColor
    }

internal fun com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper.testTag(): String = tag

/** A billboard action button as the billboard names its parameters: [title], [trailingIcon], its test tag and its extra info. */
@androidx.compose.runtime.Composable
internal fun BillboardActionButton(
    title: String,
    testTagText: String,
    trailingIcon: com.netflix.hawkins.consumer.icons.HawkinsIcon,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    extraInfo: (@androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit)? = null,
) = BillboardActionButton(
    label = title,
    a11yLabel = testTagText,
    onClick = onClick,
    modifier = modifier,
    iconStart = trailingIcon,
    extraContent = extraInfo,
)
