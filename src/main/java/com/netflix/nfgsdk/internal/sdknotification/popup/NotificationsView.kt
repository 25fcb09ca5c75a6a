/*
 * Base class for popup notification views: a FrameLayout with a rounded, tinted, stroked and
 * elevated Material background, plus slide-in and slide-out helpers built on ViewPropertyAnimator.
 * Subclasses may override the two color getters, but the init block calls them during
 * construction, before subclass properties are initialized, so overrides must not rely on subclass
 * state. animationIn applies a start offset, makes the view visible and animates the translation
 * back to zero. animationOut animates toward an offset and hides the view when it ends. Each
 * helper cancels any running animation first.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

/**
 * The context is wrapped in a MaterialComponents theme so that Material attributes resolve
 * whatever the host activity's theme is.
 */
abstract class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar), attrs, defStyle) {

    @ColorInt
    protected open fun getBackgroundColor(): Int {
        return ContextCompat.getColor(context, R.color.hawkins_surface_background_color_dark_darktheme)
    }

    @ColorInt
    protected open fun getBackgroundBorderColor(): Int {
        return ContextCompat.getColor(context, R.color.hawkins_surface_border_color_lighter)
    }

    init {
        // Style MaterialComponent themed view.
        translationZ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ELEVATION, Resources.getSystem().displayMetrics).toInt().toFloat()

        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, context.resources.getDimension(R.dimen.achievement_notification_corner_radius))
            .build()
        // With shadow compat mode ALWAYS and the same elevation, the drawable draws its own
        // shadow.
        background = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(getBackgroundColor())
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ELEVATION, Resources.getSystem().displayMetrics).toInt().toFloat()

            // The border width is 1 dp truncated to whole pixels, so density 2.0 gives 2 px.
            setStroke(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH, Resources.getSystem().displayMetrics).toInt().toFloat(),
                getBackgroundBorderColor()
            )
            // FILL_AND_STROKE makes the drawable paint both the tinted fill and the border.
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
    }

    fun animationIn(
        animationDuration: Long,
        startX: Int? = null,
        startY: Int? = null,
        endListener: (() -> Unit)? = null
    ) {
        // A null start leaves that axis where it is, so the slide begins from the view's current
        // translation.
        startX?.let { translationX = it.toFloat() }
        startY?.let { translationY = it.toFloat() }

        animate().cancel() // Ensure no existing animation.
        visibility = VISIBLE
        val animator: ViewPropertyAnimator = animate().apply {
            translationX(0f)
            translationY(0f)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(animationDuration)

            endListener?.let {
                setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A view's animate() returns the same animator each time, so the listener
                        // removes itself to avoid firing for later animations.
                        this@apply.setListener(null)
                        it()
                    }
                })
            }
        }
        animator.start()
    }

    fun animationOut(
        animationDuration: Long,
        endX: Int? = null,
        endY: Int? = null,
        endListener: (() -> Unit)? = null
    ) {
        animate().cancel() // Ensure no existing animation.
        val animator: ViewPropertyAnimator = animate().apply {
            // A null end offset leaves that axis unchanged during the slide out.
            endX?.let { translationX(endX.toFloat()) }
            endY?.let { translationY(endY.toFloat()) }
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(animationDuration)
            // Unlike animationIn, this listener is always set because the view must be hidden at
            // the end even without a callback.
            setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Set view invisible after the animation ends
                    visibility = INVISIBLE
                    this@apply.setListener(null)
                    endListener?.invoke()
                }
            })
        }
        animator.start()
    }
    /** Slides in vertically from [offset] pixels away. */
    fun animationIn(animationDuration: Long, offset: Int, endListener: (() -> Unit)? = null) =
        animationIn(animationDuration, startY = offset, endListener = endListener)

    /** Slides out vertically to [offset] pixels away. */
    fun animationOut(animationDuration: Long, offset: Int, endListener: (() -> Unit)? = null) =
        animationOut(animationDuration, endY = offset, endListener = endListener)

    private companion object {
        // Both values are in dp and are converted to pixels in init.
        const val ELEVATION = 5F
        const val STROKE_WIDTH = 1F
    }
}
