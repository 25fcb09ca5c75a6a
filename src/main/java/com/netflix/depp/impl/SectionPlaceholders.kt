package com.netflix.depp.impl

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType

// The loading parts of a section that is not there yet.

/** A section loading: the standard loader. */
@Composable
internal fun LoadingIndicator() = HawkinsLoader(type = LoaderType.Standard)

/** A section's column while it loads: the shimmering header over [content]. */
@Composable
internal fun SectionColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ShimmerHeaderSection(modifier, content)
