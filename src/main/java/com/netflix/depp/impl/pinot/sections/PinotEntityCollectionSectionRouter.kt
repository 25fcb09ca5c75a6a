/*
 * Routes server-supplied section data to a composable according to its subtype, both as standalone
 * content and as entries added to a lazy list. In addToLazyList, grouped and item-list data go to
 * their own helpers. Every other kind becomes one lazy item, whose body calls back into
 * SectionContent through the companion's ItemContent. SectionContent draws nothing for collection,
 * item-list or grouped data whose entities, items or groups are empty.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.PageKey
import com.netflix.depp.api.SectionId
import com.netflix.depp.api.SectionRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.*

class PinotEntityCollectionSectionRouter : SectionRenderer<ServerElementSectionData> {
    // Delegates straight to SectionContent, so standalone rendering and the single-item lazy path
    // share the same subtype dispatch and empty checks.
    @Composable
    override fun Content(
        sectionId: SectionId,
        parentPageKey: PageKey,
        data: ServerElementSectionData,
        modifier: Modifier,
    ) = SectionContent(sectionId, parentPageKey, data, modifier)

    // Grouped and item-list data return whatever their helpers report. The remaining kinds fall
    // through the when, are added as exactly one item and always report Added.
    override fun addToLazyList(
        sectionId: SectionId,
        parentPageKey: PageKey,
        data: ServerElementSectionData,
        lazyListScope: LazyListScope,
        modifier: Modifier,
    ): LazySectionResult {
        // The three empty branches name the remaining subtypes so that they continue to the
        // single-item path below instead of returning early.
        when(data) {
            is ServerElementSectionData.GroupedSectionData -> {
                return addGroupedSection(lazyListScope, sectionId, parentPageKey, data)
            }
            is ServerElementSectionData.ItemListSectionData -> {
                return addItemListSection(lazyListScope, sectionId, parentPageKey, data)
            }
            is ServerElementSectionData.CollectionSectionData,
            is ServerElementSectionData.CustomSectionData,
            is ServerElementSectionData.SingleItemSectionData -> {
            }
        }
        // All other section kinds are rendered as one item of the LazyColumn
        lazyListScope.item(
            key = null,
            contentType = "PinotEntityCollectionSectionRouter"
        ) {
            // The item slot is added before SectionContent runs, so a collection section with no
            // entities still occupies one lazy item but draws nothing inside it.
            ItemContent(this@PinotEntityCollectionSectionRouter, sectionId, parentPageKey, data, this)
        }
        return LazySectionResult.Added
    }

    @Composable
    private fun SectionContent(
        sectionId: SectionId,
        parentPageKey: PageKey,
        data: ServerElementSectionData,
        modifier: Modifier,
    ) {
        // Each emptiness check guards only its own subtype. For example, a collection with zero
        // entities renders nothing, while custom and single-item data are always drawn.
        when (data) {
            is ServerElementSectionData.CollectionSectionData -> {
                if (data.entities().isNotEmpty()) {
                    CollectionSection(sectionId, parentPageKey, data)
                }
            }
            is ServerElementSectionData.CustomSectionData -> {
                CustomSection(sectionId, parentPageKey, data)
            }
            is ServerElementSectionData.ItemListSectionData -> {
                if (data.items().isNotEmpty()) {
                    ItemListSection(sectionId, parentPageKey, data)
                }
            }
            is ServerElementSectionData.SingleItemSectionData -> {
                SingleItemSection(sectionId, parentPageKey, data)
            }
            is ServerElementSectionData.GroupedSectionData -> {
                if (data.groups().isNotEmpty()) {
                    GroupedSection(sectionId, parentPageKey, data)
                }
            }
        }
    }

    // Keeps the lazy-item bridge out of the public API. The router instance is passed in so the
    // private SectionContent can be called from the item lambda.
    private companion object {
        @Composable
        private fun ItemContent(
            router: PinotEntityCollectionSectionRouter,
            sectionId: SectionId,
            parentPageKey: PageKey,
            data: ServerElementSectionData,
            scope: LazyItemScope,
        ) = scope.run {
            // The modifier here is always a fresh empty Modifier.
            router.SectionContent(
                sectionId = sectionId,
                parentPageKey = parentPageKey,
                data = data,
                modifier = Modifier,
            )
        }
    }
}
