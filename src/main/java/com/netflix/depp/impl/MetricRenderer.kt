package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ServerElement

interface MetricRenderer {
    @Composable
    fun <T : Fragment.Data> renderMetric(element: ServerElement<T>?, modifier: Modifier)

    companion object Holder {
        // Shared renderer, created on first use.
        private val metric = lazy { SectionMetrics() }

        // All callers share one SectionMetrics; lazy's default synchronized mode builds it once,
        // even on concurrent first calls.
        fun renderer(): MetricRenderer = metric.value
    }
}
