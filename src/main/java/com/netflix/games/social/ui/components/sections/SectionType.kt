package com.netflix.games.social.ui.components.sections

/** The list a presented player row is in. */
typealias SectionType = com.netflix.games.social.ui.components.list.SocialListType
