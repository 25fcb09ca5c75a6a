/*
 * Renders a single-item section by passing its data to SectionContainer with an empty content
 * block, so only the container's own output appears.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementContext
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer

@Composable
fun ElementRenderer.SingleItemSection(
    context: ElementContext,
    data: ServerElementSectionData.SingleItemSectionData,
) {
    SectionContainer(context, data) {}
}
