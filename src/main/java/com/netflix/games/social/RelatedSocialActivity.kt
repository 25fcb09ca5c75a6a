package com.netflix.games.social

import android.content.Context

/** The screen the friends list opens next: find friends. */
internal object RelatedSocialActivity {
    fun start(context: Context) = FindFriendsActivity.launch(context)
}
