/*
 * Each treatment takes a section's id, parent page key, data and content. The standard and
 * multi-headline treatments build an event handler from the current LocalElementContext and pass
 * it with the data. The billboard draws its content with no handler and no title.
 */
package com.netflix.depp.impl.pinot.sections.treatment

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.netflix.depp.api.PageKey
import com.netflix.depp.api.SectionId
import com.netflix.depp.api.TreatmentContext
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.standard.SectionTreatment
import com.netflix.depp.impl.pinot.sections.LocalElementContext
import com.netflix.depp.impl.pinot.ui.section.PinotMultiHeadlineSection

// The section treatments the page's sections name: a standard section (a title over its content),
// a billboard (its content alone) and a multi-headline section.

@Composable
internal fun StandardSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData, content: @Composable () -> Unit) {
    // Read during composition, so events go to the context the page provides through
    // CompositionLocalProvider.
    val context = LocalElementContext.current
    val handler = UiEventHandler { event -> context.onEvent(event) }
    SectionTreatment(TreatmentContext(handler), handler, data, content)
}

/**
 * The data is not read, so no title or header appears and only the content is stacked in a column.
 */
@Composable
internal fun BillboardSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData, content: @Composable () -> Unit) =
    Column { content() }

@Composable
internal fun MultiHeadlineSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData, content: @Composable () -> Unit) {
    // Same handler wiring as the standard section, but the multi-headline layout draws the data.
    val context = LocalElementContext.current
    val handler = UiEventHandler { event -> context.onEvent(event) }
    PinotMultiHeadlineSection(TreatmentContext(handler), handler, data, content)
}
