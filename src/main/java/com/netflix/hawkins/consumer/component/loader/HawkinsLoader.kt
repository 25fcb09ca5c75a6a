package com.netflix.hawkins.consumer.component.loader

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.colors.SurfaceAndroid
import com.netflix.hawkins.consumer.tokens.colors.SurfaceAndroidBrand
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.internal.hawkinsModifier

/**
 * HawkinsLoader is a component that shows the progress of an indeterminate process. There are 2
 * possible variants for this component [LoaderType], which is set to [LoaderType.Brand] by default.
 *
 * @param modifier the [Modifier] to be applied to this loader.
 * @param loaderTheme the [HawkinsTheme.Loader] that defines the colors of the component.
 * @param type the variant of the component.
 * @param strokeWidth the width of the animating arc.
 */
@Composable
fun HawkinsLoader(
    modifier: Modifier = Modifier,
    loaderTheme: HawkinsTheme.Loader = HawkinsTheme.Loader(
        HawkinsTheme.Loader.Colors(
            resolveColor(SurfaceAndroid),
            resolveColor(SurfaceAndroidBrand)
        )
    ),
    type: LoaderType = LoaderType.Brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
) {
    // Keyed on type and loaderTheme: the color is picked again when either of them changes.
    val color: Color = remember(type, loaderTheme) {
        when (type) {
            LoaderType.Brand -> loaderTheme.colors.surfaceAndroidBrand
            LoaderType.Standard -> loaderTheme.colors.surfaceAndroid
        }
    }

    // Both branches get the same modifier, so size and layout match in previews and at runtime.
    val maybePreviewModifier = modifier.hawkinsModifier()
    // LocalInspectionMode is true only under preview and inspection tooling, not in a running app.
    if (LocalInspectionMode.current) {
        // Previews show a fixed determinate arc instead of the animation
        CircularProgressIndicator(
            progress = { 0.75f },
            modifier = maybePreviewModifier,
            color = color,
            strokeWidth = strokeWidth,
            trackColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor
        )
    } else {
        // Without a progress lambda this is the indeterminate overload, using the library's
        // default track color.
        CircularProgressIndicator(
            modifier = maybePreviewModifier,
            color = color,
            strokeWidth = strokeWidth
        )
    }
}
