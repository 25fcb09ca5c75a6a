package com.netflix.games.social.ui.viewmodels

/** The in-game social screen's view model: the player card's ([com.netflix.games.social.ui.presentation.viewmodel]). */
typealias viewmodel = com.netflix.games.social.ui.presentation.viewmodel
