package com.netflix.depp.impl.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.ElementContext
import com.netflix.depp.impl.d.observeScrollEnd
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Tells [context] when a section's row nears its end, so that its next entities load ([observeScrollEnd]). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackScrollEvents(context: ElementContext, section: ServerElementSectionData, state: LazyListState) =
    observeScrollEnd(context, section as DataHolder<Fragment.Data>, state)
