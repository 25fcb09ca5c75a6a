package com.netflix.hawkins.consumer.icons

/** The add-friends button's icon: the users icon (no separate add-friend art is in the resources). */
val AddFriendsIcon: HawkinsIcon get() = Users3
