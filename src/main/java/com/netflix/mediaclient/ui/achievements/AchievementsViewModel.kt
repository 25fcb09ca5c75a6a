package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.Category
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the data for the achievements feature, including
 * fetching all achievements, filtering unlocked and locked achievements, and tracking network status.
 *
 * @param achievementsRepo Reference to the AchievementsRepo for fetching achievements.
 */
class AchievementsViewModel(
    achievementsRepo: AchievementsRepo,
) : ViewModel() {

    /**
     * stateIn keeps the upstream flow running for 5 s after the last collector leaves, so a brief
     * gap such as a configuration change doesn't restart it. The null seed is dropped by
     * filterNotNull, so collectors only ever see real lists.
     */
    private val achievements: Flow<List<Achievement>> = achievementsRepo
        .filter(
            AchievementFilter(
                listOf(
                    Category.Special,
                    Category.Regular
                )
            )
        )
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), initialValue = null)
        .filterNotNull()        // Ignore until there is data

    sealed class Event {
        object Loaded : Event()
        object Loading : Event()
    }

    val navigateTo = MutableLiveData<Event>()

    // All achievements
    private val allAchievementsData =
        MutableLiveData(AchievementsState())

    /**
     * Live data containing the state of all achievements.
     */
    val allAchievements: LiveData<AchievementsState> = allAchievementsData

    // Unlocked achievements
    private val unlockedData =
        MutableLiveData(AchievementsState())

    /**
     * Live data containing the state of unlocked achievements.
     */
    val unlockedAchievements: LiveData<AchievementsState> = unlockedData

    // Locked achievements
    private val lockedData =
        MutableLiveData(AchievementsState())

    /**
     * Live data containing the state of locked achievements.
     */
    val lockedAchievements: LiveData<AchievementsState> = lockedData

    private val countData =
        MutableLiveData<AchievementCount>()

    val achievementCount: LiveData<AchievementCount> = countData

    /**
     * Collects achievements from the repository's Flow and updates the different data sources.
     */
    fun fetchAchievements() {
        // Set before launching so observers show loading until the first list arrives.
        // LiveData.value must be set on the main thread.
        navigateTo.value = Event.Loading
        with(viewModelScope) {
            launch {

                // Runs until viewModelScope is cancelled. Every emission replaces all three lists
                // and the count.
                achievements.collect { achievements ->
                    allAchievementsData.value =
                        allAchievementsData.updateState(achievements = achievements)

                    // An achievement whose status matches neither check appears only in the full
                    // list. The count still includes it in the total.
                    val unlocked =
                        achievements.filter { it.status is AchievementStatus.Unlocked }
                    val locked =
                        achievements.filter { it.status is AchievementStatus.Locked }

                    // Update unlocked achievements state
                    unlockedData.value =
                        unlockedData.updateState(achievements = unlocked)

                    // Update locked achievements state
                    lockedData.value =
                        lockedData.updateState(achievements = locked)

                    // Update achievement count state
                    countData.value =
                        AchievementCount(
                            unlocked.size,
                            achievements.size
                        )

                    // Sent after every emission, not just the first.
                    navigateTo.value = Event.Loaded
                }
            }
        }
    }

    /**
     * Handles changes in network connectivity by updating the LiveData states for all, unlocked and locked achievements.
     *
     * @param disconnected Whether the network is currently disconnected.
     */
    fun handleNetworkChange(disconnected: Boolean) {
        // Only the disconnected flag changes; each state keeps its current achievement list.
        allAchievementsData.value =
            allAchievementsData.updateState(disconnected = disconnected)
        unlockedData.value =
            unlockedData.updateState(disconnected = disconnected)
        lockedData.value =
            lockedData.updateState(disconnected = disconnected)

        // Ends the loading state even if no data ever arrived. Reconnecting leaves navigateTo
        // unchanged.
        if (disconnected)
            navigateTo.value = Event.Loaded
    }

    /**
     * A null argument leaves that field as it is. If the LiveData has no value yet, a default
     * AchievementsState() is used as the base.
     */
    private fun LiveData<AchievementsState>.updateState(
        disconnected: Boolean? = null,
        achievements: List<Achievement>? = null
    ): AchievementsState {
        val withStatus = with(value ?: AchievementsState()) {
            disconnected?.let {
                copy(disconnected = it)
            } ?: this
        }
        return with(withStatus) {
            achievements?.let {
                copy(achievements = it)
            } ?: this
        }
    }

    companion object : LogTag("AchievementsViewModel")
}
