/*
 * Stacks an optional section title above the section's content in a column that takes the caller's
 * modifier and aligns to the top and start. When the header has a title, it is drawn with title
 * typography and padded 12dp at the sides, 14dp above and 6dp below. It spans the full width and
 * carries a view name with the section id. The context and handler arguments are not read.
 */
package com.netflix.depp.impl.pinot.section.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.TreatmentContext
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.util.withViewName
import com.netflix.depp.impl.pinot.model.*

/**
 * Shows the section title, when there is one, above the section content.
 */
@Composable
fun SectionTreatment(
    dispatcher: TreatmentContext,
    uiSet: UiEventHandler,
    enhancedSection: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title skips the text entirely, so the content sits at the column's top with no
        // added padding.
        enhancedSection.header.title?.let { titleTextModel ->
            HawkinsText(
                titleTextModel,
                modifier = withViewName(
                    Modifier
                        .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 6.dp)
                        .fillMaxWidth(),
                    "PinotStandardSectionTreatment_s:${enhancedSection.id}",
                ),
                typography = TitleTypography,
            )
        }
        content()
    }
}
