/*
 * Each setter stores its value on the inherited AchievementCardModel field and returns this model,
 * so a card can be built by chained calls. Equality and hashing combine the base model's with a
 * fixed list of the card's attributes. Epoxy's diffing therefore sees a card as changed only when
 * one of those values differs.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.ViewParent
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

/**
 * The model class Epoxy's processor generates for [AchievementCardModel]: chained setters and
 * getters for each attribute, and equality over them so unchanged cards are not rebound.
 */
class AchievementCardModel_ : AchievementCardModel() {
    /**
     * Every card gets a fresh Holder.
     */
    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    /**
     * Overridden to return this subtype, so id can start a chain of the setters below.
     */
    override fun id(id: CharSequence?): AchievementCardModel_ = apply { super.id(id) }

    fun achievementImageUrl(value: String?): AchievementCardModel_ = apply { achievementImageUrl = value }

    fun fallbackImage(value: Drawable?): AchievementCardModel_ = apply { fallbackImage = value }

    fun title(value: String?): AchievementCardModel_ = apply { title = value }

    fun description(value: String?): AchievementCardModel_ = apply { description = value }

    fun statusText(value: Pair<String, String>?): AchievementCardModel_ = apply { statusText = value }

    fun background(value: Drawable?): AchievementCardModel_ = apply { background = value }

    fun sublistType(value: SublistTitlesController.SublistType?): AchievementCardModel_ = apply { sublistType = value }

    fun opacity(value: Float): AchievementCardModel_ = apply { opacity = value }

    /**
     * The getter, an overload of the setter by arity.
     */
    fun opacity(): Float = opacity

    fun highlight(value: Boolean): AchievementCardModel_ = apply { highlight = value }

    fun posInSublist(value: Int): AchievementCardModel_ = apply { posInSublist = value }

    fun renderCompletionListener(value: RenderCompletionListener?): AchievementCardModel_ = apply { renderCompletionListener = value }

    /**
     * renderCompletionListener is not in this list, so a model that differs only in its listener
     * still equals the previous one and is not rebound.
     */
    private fun attributes(): List<Any?> =
        listOf(achievementImageUrl, fallbackImage, title, description, statusText, background, sublistType, opacity, highlight, posInSublist)

    override fun equals(other: Any?): Boolean =
        other is AchievementCardModel_ && super.equals(other) && attributes() == other.attributes()

    /**
     * Built from the same list as equals, so equal models hash alike.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
