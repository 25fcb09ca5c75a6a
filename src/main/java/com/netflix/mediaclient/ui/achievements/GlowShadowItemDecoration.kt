package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

/**
 * Item decoration for adding a glow effect to achievement cards in a RecyclerView.
 * It draws a glow behind cards that are marked for highlighting, faded by the card's opacity.
 *
 * @param context The context used to retrieve resources and attributes for styling the glow effect.
 */
class GlowShadowItemDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    // Paint for drawing the glow effect
    private val glowPaint: Paint
    // Radius to determine the curvature of the glow effect
    private val radius: Float

    init {
        // Prepare paint with the color for the glow effect
        glowPaint = Paint().apply {
            color = ContextCompat.getColor(
                context, R.color.achievement_card_glow_shadow
            )
            val blur = 10f // Blur radius
            // The 10 dp blur is truncated to whole pixels: density 2.0 gives 20 px. OUTER draws
            // only outside the shape, so the card itself is left uncovered.
            maskFilter = BlurMaskFilter(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, blur, Resources.getSystem().displayMetrics
                ).toInt().toFloat(),
                BlurMaskFilter.Blur.OUTER
            )
        }

        // Add the glow offset to radius for better alignment to the card
        radius = (context.resources.getDimensionPixelSize(
            R.dimen.achievement_card_corner_radius
        ) + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
        ).toInt()).toFloat()
    }

    /**
     * Overrides the onDraw method to draw the glow effect for each child view in the RecyclerView.
     * It checks if the view needs a glow effect and draws accordingly.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Drawing in onDraw puts the glow beneath the child views.
        super.onDraw(c, parent, state)

        (parent.adapter as? EpoxyControllerAdapter)?.let { adapter ->
            // Iterate through all child views in the RecyclerView
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val childPosition = parent.getChildLayoutPosition(child)
                // A child without a layout position is skipped; later children still get their glow.
                if (childPosition == RecyclerView.NO_POSITION) {
                    continue
                }

                // Get the model for the current child and check if it is an AchievementCardModel_
                val viewModel: EpoxyModel<*> = adapter.getModelAtPosition(childPosition)

                if (viewModel is AchievementCardModel_) {
                    // Draw glow shadow if the card requires highlighting
                    if (viewModel.highlight) {
                        // Set alpha of the paint based on the view's opacity
                        glowPaint.alpha = (viewModel.opacity() * 255f).toInt()

                        // Without a bound holder there is no card view to measure, and nothing is
                        // drawn.
                        val holder = adapter.boundViewHolders.getHolderForModel(viewModel)
                        ((holder?.holder as? AchievementCardModel.Holder)?.card?.let { card ->
                            val left = (card.left + child.left).toFloat()
                            // The card's bounds are relative to the child, so the child's offset
                            // converts them to RecyclerView coordinates.
                            val top = (card.top + child.top).toFloat()
                            val right = (card.right + child.left).toFloat()
                            val bottom = (card.bottom + child.top).toFloat()

                            c.drawRoundRect(left, top, right, bottom, radius, radius, glowPaint)
                        })
                    }
                }
            }
        }
    }

    companion object : LogTag("GrowShadowItemDecoration")
}
