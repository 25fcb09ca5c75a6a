package com.netflix.games.social.ui.components.list

/** The social list a player row is in (the client log names it as a GamePlayerList). */
enum class SocialListType { IncomingInvite, MyFriend, SuggestedFriend, BlockedPlayer }
