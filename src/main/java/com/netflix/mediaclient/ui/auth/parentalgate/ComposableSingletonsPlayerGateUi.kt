/*
 * Two identical lambdas each render PlayerGateUi with a PlayerGateViewModel built from
 * previewInput, a new PlayerGateClImpl and null. The model is not remembered, so it is rebuilt
 * every time a lambda runs.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable

/**
 * Sample compositions of [PlayerGateUi].
 */
object `ComposableSingletons$PlayerGateUiKt` {
    internal var `lambda$692850241`: @Composable () -> Unit = {
        PlayerGateUi(model = PlayerGateViewModel(
            previewInput,
            PlayerGateClImpl(),
            null
        ))
    }
        private set

    internal var `lambda$_1839370171`: @Composable () -> Unit = {
        PlayerGateUi(model = PlayerGateViewModel(
            previewInput,
            PlayerGateClImpl(),
            null
        ))
    }
        private set
}
