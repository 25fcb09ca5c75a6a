/*
 * Read-only extension properties that each forward to one field of the achievements UI model or
 * the fragment's view binding. The binding's lists, headers, sublist container and offline group
 * are exposed as nullable, so every caller must null-check them before use. Status fields hang off
 * the Locked and Unlocked subtypes, so a caller narrows an AchievementStatus first.
 */
package com.netflix.mediaclient.ui.achievements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding
import com.netflix.nfgsdk.databinding.ListTitleBinding
import java.util.Date

// The names the achievements screen reads the UI model and its view binding by.

internal val Achievement.id: String
    get() = achievementId

internal val Achievement.title: String
    get() = localizedTitle

internal val Achievement.description: String
    get() = localizedDescription

/**
 * Defined only on Locked, so reading it needs the status narrowed to that subtype first.
 */
internal val AchievementStatus.Locked.isHidden: Boolean
    get() = hidden

/**
 * Null when the unlocked status carries no date, so a card must cope with an unlocked achievement
 * without one.
 */
internal val AchievementStatus.Unlocked.date: Date?
    get() = unlockedDate

internal val AchievementsFragmentBinding.root: View
    get() = rootView

/**
 * Its type is inferred from the binding's achievementCount view.
 */
internal val AchievementsFragmentBinding.countText
    get() = achievementCount

internal val AchievementsFragmentBinding.achievementsList: RecyclerView?
    get() = allAchievementsRecyclerView

internal val AchievementsFragmentBinding.unlockedList: RecyclerView?
    get() = unlockedAchievementsRecyclerView

internal val AchievementsFragmentBinding.lockedList: RecyclerView?
    get() = lockedAchievementsRecyclerView

internal val AchievementsFragmentBinding.listContainer: android.widget.FrameLayout?
    get() = sublistTitlesContainer

internal val AchievementsFragmentBinding.offlineBanner: View?
    get() = offlineGroup

internal val AchievementsFragmentBinding.unlockedHeader: ListTitleBinding?
    get() = listTitleUnlocked

internal val AchievementsFragmentBinding.lockedHeader: ListTitleBinding?
    get() = listTitleLocked
