package com.netflix.depp.api;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo.api.Fragment;

/**
 * Methods taking a Composer and an int changed follow the Compose calling convention and must run
 * inside a composition. renderItems instead adds entries to a LazyListScope and returns
 * FragmentItems.
 */
public interface FragmentRenderer {

    /**
     * Render the header of the component.
     */
    <T extends Fragment.Data> void renderHeader(RenderScope parentScope, FragmentHolder<T> component, Composer composer, int changed);

    /**
     * Render the items of the component into the given lazy list scope.
     */
    <T extends Fragment.Data> FragmentItems renderItems(RenderScope parentScope, LazyListScope scope, FragmentHolder<T> component);

    /**
     * Render the content of the component.
     */
    <T extends Fragment.Data> void renderContent(RenderScope parentScope, FragmentHolder<T> component, Modifier modifier, Composer composer, int changed);

    /**
     * Render the items of the component as a list driven by the given scroll state.
     */
    <T extends Fragment.Data> void renderList(RenderScope parentScope, FragmentHolder<T> component, LazyListState scrollState, Composer composer, int changed);
}
