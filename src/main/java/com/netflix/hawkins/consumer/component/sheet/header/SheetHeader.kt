package com.netflix.hawkins.consumer.component.sheet.header

/** Where a sheet's title stands in its header row. */
enum class HeaderAlignment { Start, Center }

typealias SheetHeaderAlignment = HeaderAlignment

/** A sheet's header: its title ([position]) and the title's alignment ([view]). */
data class HeaderMetrics(val position: String, val view: HeaderAlignment)

typealias SheetHeader = HeaderMetrics
