/*
 * Frames a section's content in the standard section treatment. Events go to the element context
 * passed in, not to the one in LocalElementContext.
 */
package com.netflix.depp.impl.pinot.sections.container

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementContext
import com.netflix.depp.api.TreatmentContext
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.standard.SectionTreatment

/** A section's frame: its treatment (title over content), its events sent to [context]. */
@Composable
fun SectionContainer(context: ElementContext, section: ServerElementSectionData, content: @Composable () -> Unit) {
    // One handler serves both the treatment context and the treatment call, so both send events to
    // the same place.
    val handler = UiEventHandler { event -> context.onEvent(event) }
    SectionTreatment(TreatmentContext(handler), handler, section, content)
}
