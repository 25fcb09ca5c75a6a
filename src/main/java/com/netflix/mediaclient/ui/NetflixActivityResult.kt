package com.netflix.mediaclient.ui

import com.netflix.games.player.access.ParentalGateResult

/**
 * What a NetflixActivity reports for each of its session keys when it finishes
 * (NetflixActivityResultHolder hands it to the caller waiting on that key).
 */
sealed class NetflixActivityResult {
    /** The screen's flow ended. */
    object EndUiFlow : NetflixActivityResult()

    /** The activity finished without naming a result. */
    object EndWithMissingResult : NetflixActivityResult()

    /** The parental gate ended with [result]. */
    data class EndParentalGate(val result: ParentalGateResult) : NetflixActivityResult()
}
