package com.netflix.games.social.options

import com.netflix.games.social.InGameSocialActivity

/** What the player card's lower sections (block, report) are told of the flow's end: the activity's overrides. */
typealias SectionOptions = InGameSocialActivity.EndOfFlowOverrideParams
