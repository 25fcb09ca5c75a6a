/*
 * Listens for the controller's reset events and responds to each one by clearing the entered
 * digits.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.collectLatest

/**
 * Clears the entered digits whenever the controller emits a reset event.
 */
@Composable
fun NumberPadResetEffect(
    controller: NumberPadClearController,
    inputState: MutableState<String>,
    onValueChange: (String) -> Unit,
) {
    var input by inputState
    // Keyed on the controller, so collection restarts if a different controller is passed.
    LaunchedEffect(controller) {
        controller.resetEvent.collectLatest {
            // Writing through the delegate updates the shared MutableState before the callback
            // sees the empty string.
            input = ""
            onValueChange(input)
        }
    }
}
