/*
 * Renders a section by calling only its content lambda. The context, handler, section data and
 * modifier are accepted but not read, so no title, padding or view name is applied.
 */
package com.netflix.depp.impl.pinot.section.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.TreatmentContext
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Shows only the section content, without a title.
 */
@Composable
fun SectionContainer(
    dispatcher: TreatmentContext,
    uiSet: UiEventHandler,
    enhancedSection: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    content()
}
