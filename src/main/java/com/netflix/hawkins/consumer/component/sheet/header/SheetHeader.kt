package com.netflix.hawkins.consumer.component.sheet.header

/** Where a sheet's title stands in its header row. */
enum class HeaderAlignment { Start, Center }

typealias SheetHeaderAlignment = HeaderAlignment

/** A sheet's header: its title ([title]) and the title's alignment ([alignment]). */
data class SheetTitle(val title: String, val alignment: HeaderAlignment)

typealias SheetHeader = SheetTitle
