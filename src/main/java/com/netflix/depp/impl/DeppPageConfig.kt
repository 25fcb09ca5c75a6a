package com.netflix.depp.impl

import com.netflix.depp.api.AnySectionRenderer
import com.netflix.depp.impl.pinot.page.PageDataRenderer
import com.netflix.depp.impl.pinot.sections.PinotEntityCollectionSectionRouter

/** How a server-driven page is rendered: its sections' renderer and the page's renderer. */
class DeppPageConfig(
    val sectionRenderer: AnySectionRenderer,
    val pageRenderer: PageDataRenderer,
) {
    companion object {
        /** The page's sections by their kind ([PinotEntityCollectionSectionRouter]), in one list ([PageDataRenderer]). */
        fun defaultProvider(): DeppPageConfig = DeppPageConfig(PinotEntityCollectionSectionRouter(), PageDataRenderer())
    }
}
