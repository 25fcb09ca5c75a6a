/*
 * An Epoxy model for a plain view whose width is set from [width] on bind; its builder-style
 * setters return the model so calls chain.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.netflix.nfgsdk.R

/**
 * An empty gap of [width] pixels between items of a horizontal list.
 */
class SpacerModel_ : EpoxyModel<View>() {
    private var width: Int = 0

    override fun getDefaultLayout(): Int = R.layout.epoxy_spacer

    override fun id(id: CharSequence?): SpacerModel_ = apply { super.id(id) }

    fun width(value: Int): SpacerModel_ = apply { width = value }

    override fun bind(view: View) {
        super.bind(view)
        // Only the width is overwritten; reassigning the params makes the view lay out again with
        // the new width.
        view.layoutParams = view.layoutParams.apply { width = this@SpacerModel_.width }
    }

    override fun equals(other: Any?): Boolean = other is SpacerModel_ && super.equals(other) && width == other.width

    override fun hashCode(): Int = 31 * super.hashCode() + width
}
