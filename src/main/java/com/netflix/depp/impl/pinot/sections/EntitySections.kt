/*
 * Binds each section kind to its treatment and to a way of drawing its entities. Collection,
 * custom and single-item sections use EntityRenderer's section helpers. Item-list and grouped
 * sections stack their entities in a plain Column. Every entity is drawn through EntityRenderer,
 * which passes the current element context's events to the entity's treatment. The add functions
 * put each section into a lazy list as one item.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import com.netflix.depp.api.AnyElementData
import com.netflix.depp.api.ElementContext
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.PageKey
import com.netflix.depp.api.SectionId
import com.netflix.depp.api.TreatmentContext
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.entity.PinotEntityTreatment
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.groups
import com.netflix.depp.impl.pinot.model.items
import com.netflix.depp.impl.pinot.sections.treatment.TreatmentSection

// The sections of each kind as the section router renders them: each within its treatment, its
// entities rendered with their own treatments, its events sent to the page's event sink.

/** Where the page's sections send their events. */
val LocalElementContext: ProvidableCompositionLocal<ElementContext> = staticCompositionLocalOf { ElementContext {} }

/** Renders an entity with its treatment ([PinotEntityTreatment]). */
internal object EntityRenderer : ElementRenderer {
    @Composable
    override fun Render(context: ElementContext, element: AnyElementData, modifier: Modifier) {
        // The handler passes each event to the element context unchanged and serves both the
        // treatment context and the treatment. An element that is not an entity fails the safe
        // cast and draws nothing.
        val handler = UiEventHandler { event -> context.onEvent(event) }
        (element as? ServerElementEntityData)?.let { PinotEntityTreatment().Content(TreatmentContext(handler), handler, it, modifier) }
    }
}

/**
 * The content lambda reads LocalElementContext where it composes, so events go to whatever context
 * the page provides there.
 */
@Composable
internal fun CollectionSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.CollectionSectionData) =
    TreatmentSection(sectionId, parentPageKey, data) { EntityRenderer.RowSection(LocalElementContext.current, data) }

@Composable
internal fun CustomSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.CustomSectionData) =
    TreatmentSection(sectionId, parentPageKey, data) { EntityRenderer.GenericSection(LocalElementContext.current, data) }

@Composable
internal fun SingleItemSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.SingleItemSectionData) =
    TreatmentSection(sectionId, parentPageKey, data) { EntityRenderer.SingleItemSection(LocalElementContext.current, data) }

/**
 * Item-list and grouped sections compose every entity at once in a Column, not lazily, so a long
 * list draws all of its items.
 */
@Composable
internal fun ItemListSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.ItemListSectionData) =
    TreatmentSection(sectionId, parentPageKey, data) { EntityColumn(data.items()) }

@Composable
internal fun GroupedSection(sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.GroupedSectionData) =
    TreatmentSection(sectionId, parentPageKey, data) { EntityColumn(data.groups()) }

@Composable
private fun EntityColumn(entities: List<ServerElementEntityData>) {
    // The context is read once, before the loop, and every entity in the column shares it.
    val context = LocalElementContext.current
    // Each entity gets a fresh Modifier, so no size or padding set on the section reaches it.
    Column { entities.forEach { EntityRenderer.Render(context, it, Modifier) } }
}

internal fun addGroupedSection(scope: LazyListScope, sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.GroupedSectionData): LazySectionResult {
    // The whole section is a single lazy item. Its contentType lets the list reuse compositions
    // among grouped sections.
    scope.item(contentType = "GroupedSection") { GroupedSection(sectionId, parentPageKey, data) }
    // Added is returned every time, even when the section holds no entities.
    return LazySectionResult.Added
}

internal fun addItemListSection(scope: LazyListScope, sectionId: SectionId, parentPageKey: PageKey, data: ServerElementSectionData.ItemListSectionData): LazySectionResult {
    // Same pattern as the grouped section, with its own content type.
    scope.item(contentType = "ItemListSection") { ItemListSection(sectionId, parentPageKey, data) }
    return LazySectionResult.Added
}
