package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCode
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

/**
 * The gate's digit display: the Hawkins pin code input showing [value] in [valueSize] boxes, with
 * the validation message under it. (NumberPadDisplay.kt's own drawing stays out of the build: its
 * pin code tokens exist nowhere.)
 */
@Composable
internal fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    valueSize: Int,
    value: String,
    validation: HawkinsInputPinCodeValidation?,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    HawkinsInputPinCode(
        onChangeText = onValueChange,
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        length = valueSize,
        text = value,
        validation = validation ?: HawkinsInputPinCodeValidation.Default,
    )
}
