/*
 * Draws a themed checkbox, either on its own or as a row with a label, an optional description and
 * an optional error message. HawkinsCheckbox installs a ripple configuration built from the
 * theme's ripple color, then hands off to HawkinsCheckboxContent. With no text,
 * HawkinsCheckboxContent shows a bare Material Checkbox. With text, it makes the whole row the
 * toggle target and draws the box only as a visual that shares the row's interaction source.
 * checkboxColors swaps in error colors whenever an error message is set. The default theme is read
 * from the checkbox design tokens at composition time.
 */
package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.ripple.RippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.textlink.HawkinsTextLink
import com.netflix.hawkins.consumer.icons.CircleExclamationPoint as ErrorIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CheckboxBorder
import com.netflix.hawkins.consumer.tokens.color.CheckboxBorderDisabled
import com.netflix.hawkins.consumer.tokens.color.CheckboxBorderError
import com.netflix.hawkins.consumer.tokens.color.CheckboxForeground
import com.netflix.hawkins.consumer.tokens.color.CheckboxForegroundDescription
import com.netflix.hawkins.consumer.tokens.color.CheckboxForegroundDescriptionDisabled
import com.netflix.hawkins.consumer.tokens.color.CheckboxForegroundLabel
import com.netflix.hawkins.consumer.tokens.color.CheckboxForegroundLabelDisabled
import com.netflix.hawkins.consumer.tokens.color.CheckboxForegroundMessageError
import com.netflix.hawkins.consumer.tokens.color.CheckboxSurface
import com.netflix.hawkins.consumer.tokens.color.CheckboxSurfaceRipple
import com.netflix.hawkins.consumer.tokens.color.CheckboxSurfaceSelected
import com.netflix.hawkins.consumer.tokens.color.CheckboxSurfaceSelectedDisabled
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.resolveDimension
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.dimension.CheckboxBorderRadius
import com.netflix.hawkins.consumer.tokens.dimension.CheckboxBorderWidth
import com.netflix.hawkins.consumer.tokens.dimension.CheckboxSpaceBetweenText
import com.netflix.hawkins.consumer.tokens.dimension.CheckboxSpaceBetweenValidationIconMessage
import com.netflix.hawkins.consumer.tokens.dimension.CheckboxSpaceTextTop
import com.netflix.hawkins.consumer.tokens.typography.CheckboxTextLabel
import com.netflix.hawkins.consumer.tokens.typography.CheckboxTextMessage
import com.netflix.hawkins.internal.hawkinsModifier as withHawkinsDefaults

/**
 * Public entry point. The theme defaults to the token-resolved checkboxTheme(), and the remembered
 * interaction source survives recomposition, so press and focus state persist across frames.
 */
@Composable
public fun HawkinsCheckbox(
    selected: Boolean,
    text: HawkinsCheckboxText?,
    onSelectedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    checkboxTheme: HawkinsTheme.Checkbox = checkboxTheme(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val content: @Composable () -> Unit = {
        HawkinsCheckboxContent(
            text = text,
            modifier = modifier,
            checkboxTheme = checkboxTheme,
            selected = selected,
            onSelectedChange = onSelectedChange,
            enabled = enabled,
            interactionSource = interactionSource,
        )
    }

    // The ripple color comes from the theme, so a caller-supplied theme also changes the press
    // feedback, not only the static colors.
    val rippleStyle = RippleStyle(checkboxTheme.colors.surfaceRipple)
    // The provided configuration applies to every ripple drawn inside content, including the
    // ripple() indication on the labelled row and the Material Checkbox's own ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(rippleStyle)) {
        content()
    }
}

/**
 * Chooses between the bare and the labelled layout. Both share the same theme, enabled flag and
 * interaction source, so press state and colors stay consistent whichever branch runs.
 */
@Composable
private fun HawkinsCheckboxContent(
    text: HawkinsCheckboxText?,
    modifier: Modifier,
    checkboxTheme: HawkinsTheme.Checkbox,
    selected: Boolean,
    onSelectedChange: ((Boolean) -> Unit)?,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
) {
    // Without text, the callback goes straight to the Material Checkbox. If onSelectedChange is
    // null, the box is shown but does not toggle on tap. This branch always uses the non-error
    // colors, because checkboxColors falls back to inErrorState = false.
    if (text == null) {
        Checkbox(
            checked = selected,
            onCheckedChange = onSelectedChange,
            modifier = modifier.withHawkinsDefaults().size(CheckboxSize),
            enabled = enabled,
            colors = checkboxColors(checkboxTheme),
            interactionSource = interactionSource,
        )
    } else {
        // This is true whenever a message is set, even when disabled. When disabled, the Material
        // Checkbox draws its disabled colors, so the error colors only show while enabled.
        val inErrorState = text.errorMessage != null
        // toggleable puts the tap target and semantics on the whole row, so tapping the label
        // toggles too. It passes the negated value, for example selected = false leads to
        // onSelectedChange(true). A null callback makes taps do nothing. The extra semantics block
        // adds the error state to this row.
        Row(
            modifier =
                modifier
                    .withHawkinsDefaults()
                    .toggleable(
                        value = selected,
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Checkbox,
                        onValueChange = { onSelectedChange?.invoke(it) },
                    ).semantics(
                        mergeDescendants = false,
                    ) { applyErrorSemantics(text, enabled) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // onCheckedChange is null, so the box is not a second click target inside the
            // toggleable row. Passing the row's interactionSource lets the box show the row's
            // pressed and focused states. The outer modifier is not applied here, because it is
            // already on the Row.
            Checkbox(
                checked = selected,
                onCheckedChange = null,
                modifier =
                    Modifier
                        .size(CheckboxSize),
                enabled = enabled,
                colors = checkboxColors(checkboxTheme, inErrorState),
                interactionSource = interactionSource,
            )
            // Stacks the label, description and error message, with spaceBetweenText between each
            // present child.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(checkboxTheme.dimensions.spaceBetweenText),
                horizontalAlignment = Alignment.Start,
            ) {
                // The label is padded down by spaceTextTop from the top of the row, because the
                // Row aligns its children to the top next to the 44.dp box.
                HawkinsText(
                    text.label,
                    if (enabled) {
                        checkboxTheme.colors.foregroundLabel
                    } else {
                        checkboxTheme.colors.foregroundLabelDisabled
                    },
                    checkboxTheme.typographies.textLabel,
                    Modifier.padding(top = checkboxTheme.dimensions.spaceTextTop),
                )
                // Copied into a local val so the null check and the when below can smart-cast it
                // to CheckboxDescription.
                val description = text.description
                if (description != null) {
                    // Text shows one line in description colors. Links shows one text link per
                    // item, all of the same type, and an empty list shows nothing.
                    when (description) {
                        is CheckboxDescription.TextString ->
                            HawkinsText(
                                description.text,
                                if (enabled) {
                                    checkboxTheme.colors.foregroundDescription
                                } else {
                                    checkboxTheme.colors.foregroundDescriptionDisabled
                                },
                                checkboxTheme.typographies.textMessage,
                                Modifier,
                            )
                        is CheckboxDescription.Links ->
                            for (link in description.links) {
                                // Each link gets its own text and click handler. The type and
                                // enabled flag come from the description and the checkbox, so a
                                // disabled checkbox also disables its links.
                                HawkinsTextLink(link.text, link.onClick, type = description.type, enabled = enabled)
                            }
                    }
                }
                // Copied into a local val so the null check smart-casts it to String for
                // HawkinsText.
                val errorMessage = text.errorMessage
                // The message row appears only when a message is set and the checkbox is enabled,
                // the same condition applyErrorSemantics uses. A disabled checkbox with a message
                // shows no error text and reports no error.
                if (errorMessage != null && enabled) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Inside this branch errorMessage is non-null, so inErrorState is true and
                        // the icon is drawn.
                        if (inErrorState) {
                            // The icon is decorative, with a null content description. The padding
                            // comes before size, so the gap to the message sits outside the 16.dp
                            // icon.
                            Icon(
                                painter = painterResource(ErrorIcon.smallIcon()),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .padding(end = checkboxTheme.dimensions.spaceBetweenValidationIconMessage)
                                        .size(16.dp),
                                tint = checkboxTheme.colors.foregroundMessageError,
                            )
                        }
                        // clearAndSetSemantics drops the message text's own semantics and applies
                        // only applySemanticsClear. Screen readers therefore get the message
                        // through the row's error property rather than as separate text.
                        HawkinsText(
                            errorMessage,
                            checkboxTheme.colors.foregroundMessageError,
                            checkboxTheme.typographies.textMessage,
                            Modifier.clearAndSetSemantics {
                                applySemanticsClear()
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Marks the row's semantics as being in error, with the message as its description, under the same
 * message-and-enabled condition as the visible error row.
 */
private fun SemanticsPropertyReceiver.applyErrorSemantics(
    text: HawkinsCheckboxText,
    enabled: Boolean,
) {
    val errorMessage: String? = text.errorMessage
    if (errorMessage != null && enabled) {
        error(errorMessage)
    }
}

/**
 * Builds Material checkbox colors from the theme. In error, the checked fill becomes the error
 * message color and the unchecked border becomes borderError. The disabled colors ignore the error
 * state, and the checkmark always uses foreground.
 */
@Composable
private fun checkboxColors(
    theme: HawkinsTheme.Checkbox,
    inErrorState: Boolean = false,
): CheckboxColors =
    CheckboxDefaults.colors(
        checkedColor =
            if (inErrorState) {
                // Checked fill in error. The message text and its icon use this same color.
                theme.colors.foregroundMessageError
            } else {
                theme.colors.surfaceSelected
            },
        uncheckedColor =
            if (inErrorState) {
                theme.colors.borderError
            } else {
                theme.colors.border
            },
        checkmarkColor = theme.colors.foreground,
        disabledCheckedColor = theme.colors.surfaceSelectedDisabled,
        disabledUncheckedColor = theme.colors.borderDisabled,
    )

// Default checkbox theme, resolved from the checkbox design tokens.
@Composable
private fun checkboxTheme(): HawkinsTheme.Checkbox =
    HawkinsTheme.Checkbox(
        HawkinsTheme.Checkbox.Colors(
            resolveColor(CheckboxBorder),
            resolveColor(CheckboxBorderDisabled),
            resolveColor(CheckboxBorderError),
            resolveColor(CheckboxForeground),
            resolveColor(CheckboxForegroundDescription),
            resolveColor(CheckboxForegroundDescriptionDisabled),
            resolveColor(CheckboxForegroundLabel),
            resolveColor(CheckboxForegroundLabelDisabled),
            resolveColor(CheckboxForegroundMessageError),
            resolveColor(CheckboxSurface),
            resolveColor(CheckboxSurfaceRipple),
            resolveColor(CheckboxSurfaceSelected),
            resolveColor(CheckboxSurfaceSelectedDisabled),
        ),
        HawkinsTheme.Checkbox.Dimensions(
            resolveDimension(CheckboxBorderRadius),
            resolveDimension(CheckboxBorderWidth),
            resolveDimension(CheckboxSpaceBetweenText),
            resolveDimension(CheckboxSpaceBetweenValidationIconMessage),
            resolveDimension(CheckboxSpaceTextTop),
        ),
        HawkinsTheme.Checkbox.Typographies(
            resolveTypography(CheckboxTextLabel),
            resolveTypography(CheckboxTextMessage),
        ),
    )

/**
 * Layout size given to the Material Checkbox in both branches. In the labelled layout, the label
 * column starts after this 44.dp box.
 */
private val CheckboxSize = 44.dp

/**
 * Used only inside clearAndSetSemantics on the error text, so this content description replaces
 * all the semantics that text would otherwise expose.
 */
private fun SemanticsPropertyReceiver.applySemanticsClear() {
    contentDescription = ""
}
