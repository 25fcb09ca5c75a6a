/*
 * Arranges a text field's slots in nested Compose layouts. A Box stacks the container under a
 * padded Row, and a Column places the supporting content below that Box. Every slot except
 * innerTextField and container is optional, and a null slot takes no space.
 */
package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.input.HawkinsInputSize
import com.netflix.hawkins.consumer.component.input.InternalHawkinsInputTheme.InternalInputDimensions

/**
 * Lays out a Hawkins text field: the bordered container behind a padded row of the leading icon,
 * the label over the prefix / text / suffix line, and the trailing icon; the supporting row below.
 * The placeholder shows only while the label is in its empty state (labelProgress 0).
 */
@Composable
internal fun HawkinsInputLayout(
    innerTextField: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable (Modifier) -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    singleLine: Boolean,
    labelProgress: Float,
    container: @Composable () -> Unit,
    supporting: (@Composable () -> Unit)?,
    contentPadding: PaddingValues,
    dimensions: InternalInputDimensions,
    size: HawkinsInputSize,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Box {
            // matchParentSize fits the container to the Box after the Row is measured, so the
            // background follows the content's size without setting it.
            Box(modifier = Modifier.matchParentSize()) { container() }
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(dimensions.spaceBetweenIconText),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leading?.invoke()
                // Weight 1 gives the label and text column all the width left after the icons and
                // the spacing between them.
                Column(modifier = Modifier.weight(1f)) {
                    label?.invoke()
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        prefix?.invoke()
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder is drawn before the text field, so the text paints
                            // over it. Any labelProgress other than 0 hides it.
                            if (placeholder != null && labelProgress == 0f) placeholder(Modifier)
                            innerTextField()
                        }
                        suffix?.invoke()
                    }
                }
                trailing?.invoke()
            }
        }
        if (supporting != null) {
            // spaceValidationTop separates the supporting row from the bordered box, which places
            // it below the container rather than inside it.
            Box(modifier = Modifier.padding(top = dimensions.spaceValidationTop)) { supporting() }
        }
    }
}
