package com.netflix.games.social.config

/** Whether closing, completing or cancelling a social sheet also ends the screen that opened it. */
interface SheetBehavior {
    fun closeOnDismiss(): Boolean
    fun closeOnComplete(): Boolean
    fun closeOnCancel(): Boolean
}

/** A sheet's [SheetBehavior]: the parent ends on close, after the action, on cancel. */
data class SheetDismissConfig(
    val dismissParentOnClose: Boolean,
    val dismissParentOnAction: Boolean,
    val dismissParentOnCancel: Boolean,
) : SheetBehavior {
    override fun closeOnDismiss(): Boolean = dismissParentOnClose
    override fun closeOnComplete(): Boolean = dismissParentOnAction
    override fun closeOnCancel(): Boolean = dismissParentOnCancel
}
