/*
 * Keeps a floating title above each sublist of achievement cards in an Epoxy-backed RecyclerView,
 * lined up with the start of that sublist. attach registers scroll, child attach/detach and
 * model-build listeners. Each model build re-inflates one title per entry in the width provider's
 * map. Each scroll or child change calls updateTitles, which hides every title and then shows and
 * moves those whose sublist has a bound card in the visible range. The title map, list and adapter
 * are shared state, so one instance follows one list at a time.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.localizedContext
import com.netflix.nfgsdk.R

/**
 * Positions the list title views shown on top of an achievements recycler view.
 *
 * This class is responsible for positioning and toggling visibility of list titles
 * based on list scrolling state. It keeps track of registered callbacks and a single
 * RecyclerView, so one instance is needed per list.
 */
class SublistTitlesController(
    private val container: ViewGroup,
    private val widthProvider: SublistWidthProvider
) {
    private val context: Context = container.context
    /**
     * Rebuilt on each model build, with one entry per key of the provider's width map; it stays
     * empty while that map is null.
     */
    private val titleViews: MutableMap<SublistType, TextView> = mutableMapOf()

    private var recyclerView: RecyclerView? = null
    private var epoxyAdapter: EpoxyControllerAdapter? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateTitles()
    }

    private val attachStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) = updateTitles()

        override fun onChildViewDetachedFromWindow(view: View) = updateTitles()
    }

    /**
     * Discards the old titles and inflates new ones, because the sublists and their widths may
     * change with each model build.
     */
    private val modelBuildListener = OnModelBuildFinishedListener {
        titleViews.clear()
        container.removeAllViews()

        widthProvider.sublistTypeWidthMap?.forEach { (sublistType, width) ->
            (LayoutInflater.from(container.context).inflate(R.layout.achievement_card_list_title, container, false) as TextView)
                .also {
                    container.addView(it)
                    val (title, description) = when (sublistType) {
                        SublistType.LOCKED -> context.getString(R.string.achievement_list_title_locked) to context.getString(R.string.achievement_list_title_locked_a11y)
                        SublistType.UNLOCKED -> context.getString(R.string.achievement_list_title_unlocked) to context.getString(R.string.achievement_list_title_unlocked_a11y)
                    }
                    it.setText(title)
                    it.contentDescription = description
                    // The provider's width for the sublist becomes the title's width, and the
                    // right-to-left offset in positionTitle depends on it.
                    it.width = width
                    titleViews[sublistType] = it
                }
        }

        // Places the new titles at once instead of waiting for the next scroll.
        updateTitles()
    }

    /**
     * Starts controlling list of views displayed on top of RecyclerView
     */
    fun attach(recyclerView: RecyclerView) {
        // Detaching first keeps listeners from staying on a list that was attached earlier.
        detach()

        // The cast runs before any listener is registered, so a wrong adapter throws and leaves
        // the controller detached.
        epoxyAdapter = recyclerView.adapter as? EpoxyControllerAdapter
            ?: throw IllegalStateException("This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter")
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener)
        this.recyclerView = recyclerView

        epoxyAdapter?.addModelBuildListener(modelBuildListener)
    }

    /**
     * Stops controlling views list - unregisters callbacks and removes the title views.
     */
    fun detach() {
        titleViews.clear()
        container.removeAllViews()
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnChildAttachStateChangeListener(attachStateListener)
        recyclerView = null

        epoxyAdapter?.removeModelBuildListener(modelBuildListener)
        epoxyAdapter = null
    }

    /**
     * Hides all titles, then shows and positions the titles of the sublists that have
     * a card in the visible range of the list.
     */
    internal fun updateTitles() {
        val rv = recyclerView
        val adapter = epoxyAdapter
        if (rv == null || adapter == null) {
            return
        }
        // Hiding everything first keeps a title hidden once no card of its sublist is visible;
        // INVISIBLE keeps the title's layout slot.
        titleViews.keys.map { titleViews[it]!!.visibility = View.INVISIBLE }

        val lm = rv.layoutManager
        (lm as? LinearLayoutManager)?.also {
            // Both values are NO_POSITION (-1) on an empty list, so the loop range 0..-1 is empty
            // and the first call returns early.
            val firstPos = it.findFirstVisibleItemPosition()
            val lastPos = it.findLastVisibleItemPosition()
            // The first visible card places its title even in the middle of a sublist, so a
            // sublist whose start has scrolled off keeps its title. Later cards place a title only
            // when posInSublist is 0.
            updateTitleForPosition(adapter, firstPos, false)
            for (i in firstPos + 1..lastPos) {
                updateTitleForPosition(adapter, i, true)
            }
        }
    }

    private fun updateTitleForPosition(
        adapter: EpoxyControllerAdapter,
        adapterPosition: Int,
        onlyFirstItemInSublist: Boolean
    ) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val ecm = adapter.getModelAtPosition(adapterPosition)

        // Models that are not achievement cards have no sublist and are skipped.
        if (ecm is AchievementCardModel_) {
            if (ecm.posInSublist == 0 || !onlyFirstItemInSublist) {
                positionTitle(adapter, ecm)
            }
        }
    }

    private fun positionTitle(adapter: EpoxyControllerAdapter, model: AchievementCardModel_) {
        // A model with no bound holder has no measurable view, so its title stays hidden.
        val holder =
            if (adapter.boundViewHolders.getHolderForModel(model) != null) {
                (adapter.boundViewHolders.getHolderForModel(model)!!.holder) as? AchievementCardModel.Holder
            } else {
                null
            }

        val sublistType = model.sublistType
        if (holder != null && sublistType != null) {
            titleViews[sublistType]
                ?.also {
                    it.visibility = View.VISIBLE

                    val indexInSublist = model.posInSublist
                    // A card's full slot includes its start and end margins, for example 100 + 8 +
                    // 8 = 116. At posInSublist 3 that gives totalListItemWidth 348.
                    val itemWidth = holder.itemView.width +
                        ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                        ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                    val totalListItemWidth = itemWidth * indexInSublist

                    // Offset from the card to the start of its sublist, mirrored for right-to-left locales
                    val toRight = if (TextUtils.getLayoutDirectionFromLocale(localizedContext(context).resources.configuration.locales[0]) == View.LAYOUT_DIRECTION_RTL) {
                        holder.itemView.width - it.width + totalListItemWidth
                    } else {
                        -totalListItemWidth
                    }

                    val finalPosition = holder.itemView.x + toRight

                    it.x = finalPosition

                    // While the card is translated, for example during an item animation, the
                    // title also animates toward the card's layout left plus the offset. Any
                    // running animation is cancelled first.
                    if (holder.itemView.translationX != 0f) {
                        it.animate().apply {
                            cancel()
                            setInterpolator(AccelerateDecelerateInterpolator())
                            x((holder.itemView.left + toRight).toFloat())
                        }
                    }
                }
        }
    }

    enum class SublistType {
        UNLOCKED, LOCKED
    }

    interface SublistWidthProvider {
        /**
         * A null map gives no titles after the next model build.
         */
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }
}

/**
 * Maps each achievement status to the sublist whose title its card belongs under.
 */
val AchievementStatus.sublistType: SublistTitlesController.SublistType get() = when (this) {
    is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
    is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
}
