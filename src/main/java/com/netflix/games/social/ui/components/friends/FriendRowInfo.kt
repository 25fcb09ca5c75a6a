package com.netflix.games.social.ui.components.friends

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.section.SocialSectionItem
import com.netflix.games.social.ui.models.InviteModel
import com.netflix.games.social.ui.models.SuggestedFriend

/* The avatar and text of an invitation's and a suggested friend's rows ([SocialSectionItem]). */
@Composable
fun InviteDetails(invite: InviteModel, modifier: Modifier = Modifier) = SocialSectionItem(invite, modifier)

@Composable
fun SuggestedFriendInfo(friend: SuggestedFriend, modifier: Modifier = Modifier) = SocialSectionItem(friend, modifier)
