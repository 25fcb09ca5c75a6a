/*
 * Holds one list section: its type, optional header string resource, expand setting and immutable
 * item list.
 */
package com.netflix.games.social.ui.components.section

import com.netflix.games.social.ui.models.SectionItem
import kotlinx.collections.immutable.ImmutableList

data class SectionData(
    val sectionType: SectionType,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
    val items: ImmutableList<SectionItem>
)
