/*
 * Builds two sample NumberPad compositions with identical bodies, each giving the pad four focus
 * requesters and an onUpdate callback that discards every value. Each lambda sits in an internal
 * property with a private setter, so other code can read and invoke it but only this object can
 * reassign it.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * Sample compositions of [NumberPad].
 */
object `ComposableSingletons$NumberPadKt` {
    /**
     * remember keeps each FocusRequester across recompositions; without it, NumberPad would get
     * four new requesters every time this lambda recomposes.
     */
    internal var `lambda$933562979`: @Composable () -> Unit = {
        val focusRequester1 = remember { FocusRequester() }
        val focusRequester2 = remember { FocusRequester() }
        val focusRequester3 = remember { FocusRequester() }
        val focusRequester4 = remember { FocusRequester() }

        NumberPad(
            focusRequester1,
            focusRequester2,
            focusRequester3,
            focusRequester4,
            onUpdate = {},
        )
    }
        private set

    internal var `lambda$1359644383`: @Composable () -> Unit = {
        val focusRequester1 = remember { FocusRequester() }
        val focusRequester2 = remember { FocusRequester() }
        val focusRequester3 = remember { FocusRequester() }
        val focusRequester4 = remember { FocusRequester() }

        NumberPad(
            focusRequester1,
            focusRequester2,
            focusRequester3,
            focusRequester4,
            onUpdate = {},
        )
    }
        private set
}
