package com.netflix.games.social.ui.components.section

import com.netflix.games.social.ui.models.SectionItem
import kotlinx.collections.immutable.ImmutableList

/** The friends screen's sections: the invitations received, then the friends. */
enum class FriendSectionType { IncomingInvite, MyFriend, SuggestedFriend }

typealias SectionType = FriendSectionType

/** A section of the friends screen. */
typealias FriendSection = SectionData

/** A section titled [title]; one that may collapse is not always expanded. */
fun FriendSection(
    type: FriendSectionType,
    title: Int,
    collapseSection: Boolean,
    items: ImmutableList<SectionItem>,
): SectionData = SectionData(type, title, !collapseSection, items)

/** The find friends screen's section, as its previews build one. */
fun SocialSection(type: FriendSectionType, title: Int, profiles: ImmutableList<SectionItem>): SectionData =
    SectionData(type, title, items = profiles)

typealias SocialSectionType = FriendSectionType
