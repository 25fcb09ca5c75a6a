package com.netflix.games.social.ui.components.friends

import com.netflix.games.social.ui.components.section.FriendSectionType
import com.netflix.games.social.ui.components.section.SectionData
import com.netflix.games.social.ui.models.SectionItem
import kotlinx.collections.immutable.ImmutableList

typealias FriendsSectionType = FriendSectionType

/** A section of the friends screen, as its previews build one. */
fun FriendsSectionData(
    sectionId: FriendsSectionType,
    sectionTitleRes: Int,
    friendList: ImmutableList<SectionItem>,
): SectionData = SectionData(sectionId, sectionTitleRes, items = friendList)

/** A section of the find friends screen; one that shows "view all" may collapse. */
typealias FriendsSection = SectionData

fun FriendsSection(
    itemState: FriendsSectionType,
    sectionTitleRes: Int,
    enableViewAll: Boolean,
    items: ImmutableList<SectionItem>,
): SectionData = SectionData(itemState, sectionTitleRes, !enableViewAll, items)
