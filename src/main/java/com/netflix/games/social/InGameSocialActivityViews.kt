package com.netflix.games.social

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity

/** The screen's view ([NetflixActivity.getUiScreen]) as the player card's activity reads it. */
internal val NetflixActivity.uiScreen: AppView get() = getUiScreen()
