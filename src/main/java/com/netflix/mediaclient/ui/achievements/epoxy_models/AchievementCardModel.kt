/*
 * Binds one achievement's image, texts, status, background and highlight onto the achievement_card
 * layout through Epoxy's holder pattern. On the first bind, pixel sizes for auto-sized text are
 * read from the view's Context and kept for later binds. Each bind resets auto-size on the title
 * and description, writes the text, and posts a layout request. It then applies status visibility,
 * stroke colour and alpha. Unbind releases the image view before the holder is recycled.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

/**
 * Achievement card. It shows the image, title, description and status text of an achievement.
 */
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
  /**
   * Built lazily in bind, because a Context is only reachable through the bound holder's itemView.
   */
  private lateinit var assets: Assets

  /**
   * Each view is looked up by id in the inflated achievement_card layout when first accessed.
   */
  class Holder : KotlinEpoxyHolder() {
    val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, showWarning = true)
    val backgroundView by bindRequiredView<ShapeableImageView>(R.id.background, showWarning = true)
    val group by bindRequiredView<View>(R.id.group, showWarning = true)
    val imageView by bindRequiredView<NetflixImageView>(R.id.image, showWarning = true)
    val titleView by bindRequiredView<NetflixTextView>(R.id.body, showWarning = true)
    val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, showWarning = true)
    val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, showWarning = true)
  }

  var achievementImageUrl: String? = null
  var fallbackImage: Drawable? = null
  var title: String? = null
  var description: String? = null
  var statusText: Pair<String, String>? = null  // ui text, talk back text
  var background: Drawable? = null              // card background
  var sublistType: SublistTitlesController.SublistType? = null
  /**
   * Applied as the alpha of the whole item view, so 1f is fully opaque and 0f invisible.
   */
  var opacity: Float = 1f
  /**
   * When true the card stroke uses the glow colour instead of the normal stroke colour.
   */
  var highlight: Boolean = false
  var posInSublist: Int = 0
  var renderCompletionListener: RenderCompletionListener? = null

  override fun bind(holder: Holder) {
    super.bind(holder)

    // Guards against rereading the dimension resources on every rebind of the same model.
    if (!this::assets.isInitialized) {
      assets = Assets(holder.itemView.context)
    }

    holder.imageView.showImage(achievementImageUrl, fallbackImage, fallbackImage, renderCompletionListener)

    with(holder.titleView) {
      val minSize = assets.titleAutoSizeMinTextSize
      val maxSize = assets.titleAutoSizeMaxTextSize
      // Auto-size is switched off and the text cleared first, so sizing left from an earlier bind
      // of a recycled view does not carry over. Uniform sizing then steps in 1 px increments, for
      // example through 12, 13 … 20 px if the min is 12 and the max is 20.
      TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
      text = ""
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX
      )
      post { retriggerLayout(this) }  // this helps triggering autoSize.
    }

    // Same reset and reconfigure sequence as the title, using the description's own size range.
    with(holder.descriptionView) {
      val minSize = assets.descAutoSizeMinTextSize
      val maxSize = assets.descAutoSizeMaxTextSize
      TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
      text = ""
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX
      )
      post { retriggerLayout(this) }  // this helps triggering autoSize.
    }

    holder.titleView.text = title
    holder.descriptionView.text = description
    // A null pair hides the row and also sets its text and content description to null.
    holder.statusTextView.visibility = if (statusText == null) View.GONE else View.VISIBLE
    holder.statusTextView.text = statusText?.first
    holder.statusTextView.contentDescription = statusText?.second
    holder.backgroundView.background = background
    holder.backgroundView.setStrokeColorResource(
      if (highlight) assets.strokeColorHighlightRes else assets.strokeColorNormalRes
    )
    holder.itemView.alpha = opacity
  }

  /**
   * The image is released before Epoxy's own unbind runs for this holder.
   */
  override fun unbind(holder: Holder) {
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }

  override fun getDefaultLayout(): Int = R.layout.achievement_card

  /**
   * getDimensionPixelSize yields whole pixels, matching the COMPLEX_UNIT_PX unit passed to the
   * auto-size calls.
   */
  private class Assets(context: Context) {
    val titleAutoSizeMinTextSize = context
      .resources.getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)
    val titleAutoSizeMaxTextSize = context
      .resources.getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)
    val descAutoSizeMinTextSize = context
      .resources.getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)
    val descAutoSizeMaxTextSize = context
      .resources.getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)
    val strokeColorHighlightRes = R.color.achievement_card_glow_stroke
    val strokeColorNormalRes = R.color.achievement_card_stroke
  }

  /**
   * Run through post for both the title and description views.
   */
  private fun retriggerLayout(view: TextView) {
    // Requests a new layout so the auto-size text configuration is applied.
    view.requestLayout()
  }
}
