/*
 * Builds sample states of NumberPadDisplay, all with pinLength 4. The plain samples use three or
 * four digits. The padded samples combine error, warning and success validations with six-digit
 * values in Small or Standard size. Most content lambdas have a following wrapper that places the
 * same content in a Surface coloured by resolveColor(SurfaceColor). Every property has a private
 * setter, so only this object can reassign it.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * Sample compositions of [NumberPadDisplay] and the Hawkins pin code input, each also wrapped in a themed [Surface].
 */
object `ComposableSingletons$NumberPadDisplayKt` {
    /**
     * Four digits exactly fill pinLength. onValueChange discards each new value, so nothing
     * outside NumberPadDisplay tracks what is entered.
     */
    internal var `lambda$757410139`: @Composable () -> Unit = {
        NumberPadDisplay(pinLength = 4, initialValue = "1234", onValueChange = {})
    }
        private set

    /**
     * The content property is read inside this lambda's body, so the Surface shows whatever
     * lambda$757410139 holds when this wrapper runs. The order of declarations within the object
     * therefore does not matter.
     */
    internal var `lambda$1487047830`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$757410139`
        )
    }
        private set

    /**
     * Same arguments as lambda$757410139, kept in a separate property that lambda$1006102858
     * wraps.
     */
    internal var `lambda$_402907163`: @Composable () -> Unit = {
        NumberPadDisplay(pinLength = 4, initialValue = "1234", onValueChange = {})
    }
        private set

    internal var `lambda$1006102858`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$_402907163`
        )
    }
        private set

    /**
     * initialValue has one character fewer than pinLength here, unlike the four-digit samples
     * above.
     */
    internal var `lambda$1317277911`: @Composable () -> Unit = {
        NumberPadDisplay(pinLength = 4, initialValue = "123", onValueChange = {})
    }
        private set

    internal var `lambda$115803858`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$1317277911`
        )
    }
        private set

    /**
     * Six padded samples start here. Each passes a six-character initialValue against a pinLength
     * of 4 and pairs one validation kind with one size. The Box adds 16 dp of padding on every
     * side.
     */
    internal var `lambda$_1447420813`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            // The only sample that passes errorText alongside a validation message.
            // lambda$1823308021 repeats it without errorText.
            NumberPadDisplay(pinLength = 4,
                initialValue = "123456",
                validation = HawkinsInputPinCodeValidation.Error(
                    "Error message appears here."
                ),
                errorText = "this is a description.",
                size = HawkinsInputPinCodeSize.Small,
                onValueChange = {})
        }
    }
        private set

    internal var `lambda$215789784`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$_1447420813`
        )
    }
        private set

    /**
     * Warning is shown at Standard size, while the error and success samples use Small.
     * lambda$2038776225 repeats this sample with the same arguments.
     */
    internal var `lambda$_609186233`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            NumberPadDisplay(pinLength = 4,
                initialValue = "123456",
                validation = HawkinsInputPinCodeValidation.Warning(
                    "Warning message appears here."
                ),
                size = HawkinsInputPinCodeSize.Standard,
                onValueChange = {})
        }
    }
        private set

    internal var `lambda$8363372`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$_609186233`
        )
    }
        private set

    /**
     * Success at Small size. lambda$_1869512806 repeats this sample with the same arguments.
     */
    internal var `lambda$_2120733394`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            NumberPadDisplay(pinLength = 4,
                initialValue = "123456",
                validation = HawkinsInputPinCodeValidation.Success(
                    "Success message appears here."
                ),
                size = HawkinsInputPinCodeSize.Small,
                onValueChange = {})
        }
    }
        private set

    internal var `lambda$_1503183789`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$_2120733394`
        )
    }
        private set

    /**
     * Same content as lambda$_1447420813 but without errorText. Passing the modifier to Box by
     * position has the same effect as naming it.
     */
    internal var `lambda$1823308021`: @Composable () -> Unit = {
        Box(Modifier.padding(16.dp)) {
            NumberPadDisplay(pinLength = 4,
                initialValue = "123456",
                validation = HawkinsInputPinCodeValidation.Error("Error message appears here."),
                size = HawkinsInputPinCodeSize.Small,
                onValueChange = {})
        }
    }
        private set

    internal var `lambda$1843228976`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$1823308021`
        )
    }
        private set

    /**
     * Same arguments as lambda$_609186233; only the validation message is written on one line.
     */
    internal var `lambda$2038776225`: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            NumberPadDisplay(pinLength = 4,
                initialValue = "123456",
                validation = HawkinsInputPinCodeValidation.Warning("Warning message appears here."),
                size = HawkinsInputPinCodeSize.Standard,
                onValueChange = {})
        }
    }
        private set

    internal var `lambda$_292022500`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$2038776225`
        )
    }
        private set

    /**
     * Same arguments as lambda$_2120733394, wrapped by lambda$94655765 below.
     */
    internal var `lambda$_1869512806`: @Composable () -> Unit = {
        Box(Modifier.padding(16.dp)) {
            NumberPadDisplay(pinLength = 4,
                initialValue = "123456",
                validation = HawkinsInputPinCodeValidation.Success("Success message appears here."),
                size = HawkinsInputPinCodeSize.Small,
                onValueChange = {})
        }
    }
        private set

    /**
     * Like the other wrappers, it reads its content property at run time, so reassigning
     * lambda$_1869512806 within this object changes what this Surface shows.
     */
    internal var `lambda$94655765`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(SurfaceColor),
            content = `lambda$_1869512806`
        )
    }
        private set
}
