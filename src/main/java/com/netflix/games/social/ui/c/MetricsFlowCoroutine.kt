package com.netflix.games.social.ui.c

import kotlinx.coroutines.flow.FlowCollector

class MetricsFlowCoroutine(private val collector: SocialPlayerController) {

    /**
     * Emits exactly one value per collection: the text returned by fetchText.
     */
    suspend operator fun FlowCollector<String>.invoke() {
        collector.fetchText().let { emit(it) }
    }
}
