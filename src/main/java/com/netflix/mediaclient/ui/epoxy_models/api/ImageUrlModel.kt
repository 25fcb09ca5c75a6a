/*
 * Epoxy model that shows an image from a URL in a NetflixImageView, with an optional background
 * color, accessibility description and click listener. bind copies the model's fields onto the
 * holder's view, and unbind clears the listener and background and hands the view back for
 * recycling before the parent unbind runs. The Holder finds the image view lazily the first time
 * it is read.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    var url: String? = null

    var backgroundColor: Int? = null

    var contentDescription: CharSequence? = null

    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.epoxy_image_url_model

    override fun bind(holder: Holder) {
        super.bind(holder)

        val url = this.url
        // A null or blank url only clears the image, so the background set here is not touched in
        // that case.
        if (url.isNullOrBlank()) {
            holder.imageView.clearImage()
        } else {
            holder.imageView.showImage(url)
            holder.imageView.background = backgroundColor?.let {
                ColorDrawable(it)
            }
        }

        val description = contentDescription
        // The click listener is attached only when a description exists, so a clickable image is
        // always announced to accessibility services.
        if (description != null) {
            holder.imageView.contentDescription = description
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            holder.imageView.setOnClickListener(onClick)
        } else {
            holder.imageView.contentDescription = null
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Clearing the listener and background keeps a recycled view from carrying them into the next
     * model it is bound to.
     */
    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Passing true makes a missing R.id.image fall back to the item view itself instead of
         * throwing.
         */
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
    }
}
