package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** The image view of the SDK's layouts: shows an image from a URL (Glide). */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Loads [source] into this view, showing [placeholder] meanwhile and [error] when it fails (or
     * [source] is null); [renderCompletionListener] hears whether the image rendered.
     */
    fun showImage(
        source: String?,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        renderCompletionListener: RenderCompletionListener? = null,
    ) {
        Glide.with(this).load(source).placeholder(placeholder).error(error ?: placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    renderCompletionListener?.onRenderEnded(RenderCompletionReason.Failed)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    renderCompletionListener?.onRenderEnded(RenderCompletionReason.Success)
                    return false
                }
            })
            .into(this)
    }

    /**
     * Stops any load and shows nothing. A recycled view may outlive its activity (a list drops its
     * views some time after the screen closes), so the load is cleared through the application's
     * request manager, which finds the request wherever it was started.
     */
    fun clearImage() {
        Glide.with(context.applicationContext).clear(this)
        setImageDrawable(null)
    }

    /** The view is being recycled: its load is dropped. */
    fun onViewRecycled() = clearImage()
}
