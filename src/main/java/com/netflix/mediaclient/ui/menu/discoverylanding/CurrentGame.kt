/*
 * Pairs a game title with its buttons.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton

data class CurrentGame(
    val title: String,
    private val topSection : ServerElementSectionData? = null,
) {
    /**
     * A null anywhere in this chain yields the default buttons; null entries are dropped, so an
     * empty metrics list stays empty.
     */
    val buttons: List<PinotHawkinsButton> = topSection?.data?.payload?.content?.entry?.invocation?.metrics?.mapNotNull {
        it?.buttonRef?.button
    } ?: getDefaultButtonList()
}
