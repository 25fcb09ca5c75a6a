package com.netflix.games.social.ui.components.playerlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.SectionTitle as CommonSectionTitle
import com.netflix.games.social.ui.components.section.SectionData
import com.netflix.games.social.ui.components.section.FriendSectionType
import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.toImmutableList

/** A section of a player list ([addPlayerSection]): its kind, title, whether it folds, its rows. */
typealias PlayerSection = PlayerListState

typealias SectionId = PlayerListType

fun PlayerSection.id(): SectionId = listType
fun PlayerSection.headerRes(): Int? = headerTextRes
fun PlayerSection.isAlwaysExpanded(): Boolean = alwaysExpanded
fun PlayerSection.rows(): List<PlayerListItem> = userMetrics

/** A friends or find friends screen's section as a player list's. */
fun SectionData.toPlayerSection(): PlayerSection = PlayerListState(
    when (sectionType) {
        FriendSectionType.IncomingInvite -> PlayerListType.IncomingInvite
        FriendSectionType.MyFriend -> PlayerListType.MyFriend
        FriendSectionType.SuggestedFriend -> PlayerListType.SuggestedFriend
    },
    items.map { PlayerListItem.of(it) }.toImmutableList(),
    headerTextRes,
    alwaysExpanded,
)

/** A section's title; a click on it folds or unfolds the section. */
@Composable
internal fun SectionTitle(text: String, modifier: Modifier, onClick: (() -> Unit)?, enabled: Boolean) =
    CommonSectionTitle(text, modifier, onClick, enabled)
