/*
 * Turns an AchievementsState into Epoxy models for a row of achievement cards: an optional offline
 * model, then one card per achievement, with a spacer before each sublist after the first.
 * buildModels first runs the three companion helpers. They build a map from each index to the
 * first index of its sublist, then a per-sublist width map derived from that map, which is
 * published through sublistTypeWidthMap for SublistTitlesController, and then the set of IDs to
 * highlight. Each card's text, icon, background and opacity are then chosen by whether the
 * achievement is locked, hidden or unlocked, and by the offline flag.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.text.MessageFormatter
import com.netflix.mediaclient.util.l10n.primaryLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.reportRenderCompletion
import java.util.Locale

/**
 * Epoxy controller for the achievements list.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false,
) : TypedEpoxyController<AchievementsState>(
    // Models are built and diffed on the main thread under Robolectric, otherwise in the background
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
), SublistTitlesController.SublistWidthProvider {
    /**
     * Rewritten on every buildModels call, and null until the first build.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    /**
     * Assets, locale and date format are resolved once from the context when the controller is
     * built, then reused on every build.
     */
    private val assets: Assets = Assets(context)
    private val locale: Locale = primaryLocale(context)
    /**
     * Unlock dates are shown in the medium date style of the primary locale, in the device's
     * default time zone.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        .apply { timeZone = TimeZone.getDefault() }

    private class Assets(
        val context: Context,
    ) {
        /**
         * Space taken by one card is its fixed width plus the margin on both sides; for example, a
         * width of 100 px and a margin of 8 px give 116 px.
         */
        val widthPerCard =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) + context.resources.getDimensionPixelSize(
                R.dimen.achievement_card_margin
            ) * 2
        /**
         * Opacity applied to every card while offline, read from an integer resource through a
         * TypedValue as a float.
         */
        val offlineOpacity: Float =
            TypedValue().let {
                context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
                it.float
            }
        /**
         * Fallback drawables passed to each card, chosen by status in buildModels.
         */
        val unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }

    override fun buildModels(data: AchievementsState) {
        // The offline model is only added when the caller asked for it, while the dimmed opacity
        // below follows data.offline alone.
        if (showOfflineIfNeeded && data.offline) {
            OfflineModel_().id("achievement-card-offline").addTo(this)
        }

        val firstItemIndexMap = buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap = buildSublistTotalWidthMap(data.achievements, firstItemIndexMap, assets.widthPerCard)
        // Highlighting covers every achievement from the start of the list through the last recent
        // one, not only the recent IDs themselves.
        val recentAchievementIds = getAllAchievementsUpToTheLastOfRecentOnes(this.recentAchievementIds, data.achievements)

        for ((i, achievement) in data.achievements.withIndex()) {
            // A sublist is a group of consecutive achievements with the same status. A spacer is needed between consecutive
            // sublists and this requires that the first achievement of each sublist is used _after_ a spacer, except for the
            // very first one.
            val firstItemIndex = firstItemIndexMap[i]
            // Example: statuses Locked, Locked, Unlocked give first-item indices 0, 0, 2, so only
            // index 2 gets a spacer; index 0 also starts a sublist, but it is the first card
            // overall.
            if (firstItemIndex != null && firstItemIndex == i && i > 0) {
                SpacerModel_()
                    .id("achievement-card-${achievement.id}-first-item-spacer")
                    .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                    .addTo(this)
            }

            // Hidden locked achievements get a placeholder title and description, and no image URL
            // is passed for them.
            val hidden = achievement.status is AchievementStatus.Locked && (achievement.status as AchievementStatus.Locked).isHidden
            val title =
                if (hidden) {
                    context.getString(R.string.achievement_hidden_title)
                } else {
                    achievement.title
                }
            val description =
                if (hidden) {
                    context.getString(R.string.achievement_hidden_desc)
                } else {
                    achievement.description
                }
            // The first element is the bare value (the status word or the formatted date) and the
            // second is the full text; locked cards use the same string for both. Hidden cards and
            // unlocked ones without a date get null.
            val statusText =
                when (achievement.status) {
                    is AchievementStatus.Locked -> if (!hidden) Pair(
                        context.getString(R.string.achievement_card_status_locked),
                        context.getString(R.string.achievement_card_status_locked)
                    ) else null

                    is AchievementStatus.Unlocked -> (achievement.status as AchievementStatus.Unlocked).date?.let {
                        val dateString = dateFormat.format(it)
                        Pair(
                            dateString,
                            MessageFormatter.format(
                                (R.string.achievement_card_status_unlocked),
                                context,
                                "date" to dateString
                            )
                        )
                    }
                }
            val isRecentlyUnlocked = recentAchievementIds.contains(achievement.id)
            val background =
                when (achievement.status) {
                    is AchievementStatus.Locked -> AppCompatResources.getDrawable(
                        context,
                        R.drawable.achievement_card_locked_background
                    )

                    is AchievementStatus.Unlocked -> AppCompatResources.getDrawable(
                        context,
                        R.drawable.achievement_card_unlocked_background
                    )
                }
            val fallbackIcon =
                when (achievement.status) {
                    is AchievementStatus.Locked ->
                        if ((achievement.status as AchievementStatus.Locked).isHidden) assets.lockedHiddenIcon else assets.lockedIconFallback

                    is AchievementStatus.Unlocked -> assets.unlockedIconFallback
                }
            // posInSublist counts from zero within the sublist; for example, index 3 in a sublist
            // that starts at 2 gets 1. Every render end is reported through reportRenderCompletion
            // with the context.
            AchievementCardModel_()
                .id("achievement-card-${achievement.id}")
                .fallbackImage(fallbackIcon)
                .achievementImageUrl(if (hidden) null else (achievement).imageUrl)
                .title(title)
                .description(description)
                .statusText(statusText)
                .background(background)
                .highlight(isRecentlyUnlocked)
                .sublistType(achievement.status.sublistType)
                .posInSublist(i - firstItemIndexMap.getOrDefault(i, 0))
                .opacity(if (data.offline) assets.offlineOpacity else 1.0f)
                .renderCompletionListener(object : RenderCompletionListener {
                    override fun onRenderEnded(reason: RenderCompletionReason) {
                        reportRenderCompletion(context, reason)
                    }
                })
                .addTo(this)
        }
    }

    companion object {
        /**
         * Builds a map between each achievement index to the index of the first item of the sublist to which that item belongs to.
         * A sublist is a group of consecutive achievements with the same status.
         */
        internal fun buildSublistFirstItemIndexMap(achievements: List<Achievement>): Map<Int, Int> {
            // Example: statuses L, L, U, U, L give {0:0, 1:0, 2:2, 3:2, 4:4}. Runs are split by
            // status class only, so locked items with different hidden flags stay in one sublist,
            // and an empty list gives an empty map.
            val sublistFirstItemIndexMap = mutableMapOf<Int, Int>()
            var firstIndexInSublist = 0
            var previousStatus: AchievementStatus? = null

            achievements.withIndex().forEach { (index, achievement) ->
                if (previousStatus == null || achievement.status::class != previousStatus!!::class) {
                    // The current item is the first one of a new sublist
                    firstIndexInSublist = index
                }

                sublistFirstItemIndexMap[index] = firstIndexInSublist
                previousStatus = achievement.status
            }

            return sublistFirstItemIndexMap
        }

        /**
         * Builds a map with the calculated width of each sublist: the number of its cards times the width per card.
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int,
        ): Map<SublistTitlesController.SublistType, Int> {
            // Walks from the last index back to the first, so the first index seen in each run is
            // its last item, and the run's size is that index minus its first index plus one. With
            // statuses L, L, U, U, L and 100 px per card, index 4 stores Locked=100, index 3
            // stores Unlocked=200 and index 1 stores Locked=200. Because the key is the sublist
            // type, a run that shares its type with an earlier run is overwritten by that earlier
            // run, as Locked shows here.
            var previousFirstItemInSublistIndex: Int? = null
            val sublistWidthMap = mutableMapOf<SublistTitlesController.SublistType, Int>()
            var index = achievements.size - 1
            while (index >= 0) {
                // The index is decremented before the lookup, so the continue for an index missing
                // from the map still moves the loop forward.
                val currentIndex = index--
                val sublistFirstItemIndex = indexToFirstItemInSublist[currentIndex] ?: continue

                if (previousFirstItemInSublistIndex == null || previousFirstItemInSublistIndex != sublistFirstItemIndex) {
                    previousFirstItemInSublistIndex = sublistFirstItemIndex
                    val sublistSize = currentIndex - sublistFirstItemIndex + 1
                    val totalWidth = sublistSize * widthPerCard
                    val sublistType = achievements[currentIndex].status.sublistType
                    sublistWidthMap[sublistType] = totalWidth
                }
            }

            return sublistWidthMap
        }

        /**
         * Returns all achievements up to the last of recent ones. So, if achievements are [1, 2, 3, 4] and recent ones are [1, 3],
         * the achievements returned are [1, 2, 3] which is the set of achievements up to the last of recent ones. Achievement 4 is not
         * returned as it goes after the last of recent ones (3).
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>,
        ): Set<String> {
            // A null set gives an empty result, and so do an empty set and a set whose IDs are all
            // absent from the list; the order that matters comes from the list, not from the set.
            if (recentAchievementIds == null) return emptySet()

            val allAchievementsUpToTheLastOfRecentOnes: MutableSet<String> = mutableSetOf()
            var recentAchievementIdFound = false

            // We do the loop in reverse order: nothing is added until the last recent achievement is found, and every
            // achievement from there on is added.
            achievements.reversed().forEach { achievement ->
                when (recentAchievementIdFound) {
                    true -> allAchievementsUpToTheLastOfRecentOnes += achievement.id
                    false -> {
                        if (recentAchievementIds.contains(achievement.id)) {
                            allAchievementsUpToTheLastOfRecentOnes += achievement.id
                            recentAchievementIdFound = true
                        }
                    }
                }
            }

            return allAchievementsUpToTheLastOfRecentOnes
        }
    }
}
