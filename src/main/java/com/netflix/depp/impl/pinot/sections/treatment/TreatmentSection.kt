/*
 * Chooses a section wrapper from the name of the section's treatment and draws the caller's
 * content inside it. Three known names map to the standard, billboard and multi-headline wrappers.
 * Any other name, or a missing treatment, falls back to DefaultSection, which stacks an optional
 * header above the content in a top-aligned column.
 */
package com.netflix.depp.impl.pinot.sections.treatment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.PageKey
import com.netflix.depp.api.SectionId
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.typography.SectionHeaderTypography
import com.netflix.mediaclient.util.SectionHeaderFlag
import com.netflix.depp.impl.pinot.model.*

@Composable
fun TreatmentSection(
    sectionId: SectionId,
    parentPageKey: PageKey,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    // A null treatment, or a treatment with no name, makes the subject null, so it matches no
    // string and takes the else branch.
    when (data.section().treatment()?.name()) {
        "PinotStandardSectionTreatment" -> {
            StandardSection(sectionId, parentPageKey, data, content)
        }
        "PinotBillboardSectionTreatment" -> {
            BillboardSection(sectionId, parentPageKey, data, content)
        }
        "PinotMultiHeadlineSectionTreatment" -> {
            MultiHeadlineSection(sectionId, parentPageKey, data, content)
        }
        else -> {
            DefaultSection(sectionId, parentPageKey, data, content)
        }
    }
}

/**
 * Column with an optional section header above the given content.
 */
@Composable
private fun DefaultSection(
    sectionId: SectionId,
    parentPageKey: PageKey,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top
) {
    // The header is only shown when the feature flag is on
    if (SectionHeaderFlag.isEnabled()) {
        // The header text is the treatment name, with orEmpty turning a missing treatment or name
        // into empty text rather than null.
        HawkinsText(
            data.section().treatment()?.name().orEmpty(),
            Modifier
                .padding(top = 4.dp, bottom = 6.dp)
                .fillMaxWidth(),
            typography = SectionHeaderTypography,
        )
    }
    // The content is drawn whether or not the header is shown, so turning off the flag removes
    // only the header text and its padding.
    content()
}
