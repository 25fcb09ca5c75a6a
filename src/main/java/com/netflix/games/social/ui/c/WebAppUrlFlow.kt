package com.netflix.games.social.ui.c

import kotlinx.coroutines.flow.FlowCollector

class WebAppUrlFlow(private val collector: SocialPlayerController) {

    /**
     * Emits exactly one value per collection: the web app address returned by fetchWebAppUrl.
     */
    suspend operator fun FlowCollector<String>.invoke() {
        collector.fetchWebAppUrl().let { emit(it) }
    }
}
