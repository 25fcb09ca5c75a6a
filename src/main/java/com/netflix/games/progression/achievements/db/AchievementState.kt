package com.netflix.games.progression.achievements.db

/**
 * Lifecycle states for an achievement as tracked locally and synced to the server.
 *
 * @property code The integer code persisted for the state.
 */
enum class AchievementState(val code: Int) {
    /**
     * The achievement has not yet been unlocked, with the achievement details hidden.
     */
    LOCKED_HIDDEN(0),

    /**
     * The achievement has not yet been unlocked, but details shown.
     */
    LOCKED(2 * 10),

    /**
     * The achievement has been unlocked on client, but not on server.
     */
    UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK(3 * 10),

    /**
     * The achievement has been unlocked, and the user should be notified.
     */
    UNLOCKED_NOTIFY_USER(4 * 10),

    /**
     * The achievement has been unlocked, and the notification still has to be sent to the server.
     */
    UNLOCKED_AWAIT_SERVER_NOTIFY(5 * 10),

    /**
     * The achievement has been unlocked offline, and the user should be notified.
     */
    OFFLINE_UNLOCKED_NOTIFY_USER(6 * 10),

    /**
     * The achievement has been unlocked offline, and unlock and notification still have to be
     * sent to the server.
     */
    OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY(7 * 10),

    /**
     * The achievement has been unlocked, and the user has been notified.
     */
    UNLOCKED_NOTIFIED(10 * 10),
    ;

    companion object {
        /**
         * Codes are persisted, so changing one needs a data migration like the 2 to 3 one.
         * UNLOCKED_NOTIFIED is 100 because that migration maps legacy 6 there. Looking up a code
         * that matches no state gives null.
         */
        val byCode = AchievementState.entries.associateBy { it.code }

        /**
         * States where the achievement has not yet been unlocked, with the details hidden
         */
        val hiddenOnly = listOf(LOCKED_HIDDEN.code)

        /**
         * States where the achievement has not yet been unlocked, with the details shown
         */
        private val lockedOnly = listOf(LOCKED.code)

        /**
         * States where the achievement has not yet been unlocked
         */
        val lockedStates = listOf(LOCKED_HIDDEN.code, LOCKED.code)

        /**
         * States where the achievement has been unlocked, and the user has been or is about to be
         * notified.
         */
        val notifyStates = listOf(
            UNLOCKED_NOTIFY_USER.code,
            UNLOCKED_AWAIT_SERVER_NOTIFY.code,
            UNLOCKED_NOTIFIED.code,
        )

        /**
         * States where the achievement has been or is about to be unlocked
         */
        val unlockedStates = listOf(
            UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.code,
            UNLOCKED_NOTIFY_USER.code,
            UNLOCKED_AWAIT_SERVER_NOTIFY.code,
            UNLOCKED_NOTIFIED.code,
            OFFLINE_UNLOCKED_NOTIFY_USER.code,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
        )

        /**
         * Final states for achievements.
         */
        val finalStates = listOf(
            UNLOCKED_NOTIFIED.code,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
        )

        /**
         * States where the user should be notified of the unlock.
         */
        val notifyUserStates = listOf(
            UNLOCKED_NOTIFY_USER.code,
            OFFLINE_UNLOCKED_NOTIFY_USER.code,
        )

        /**
         * States where the unlock still has to be sent to the server.
         */
        val awaitServerUnlockStates = listOf(
            UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.code,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
        )

        /**
         * States where the notification still has to be sent to the server.
         */
        val awaitServerNotifyStates = listOf(
            UNLOCKED_AWAIT_SERVER_NOTIFY.code,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
        )

        /**
         * Convert the achievement to a state for persisting, based on its hidden, locked, and
         * user-notified status.
         */
        fun fromFlags(hidden: Boolean, locked: Boolean, notified: Boolean): AchievementState {
            // Checks run in priority order: hidden beats everything, then notified beats locked.
            // For example, fromFlags(false, true, true) gives UNLOCKED_NOTIFIED and
            // fromFlags(true, false, true) gives LOCKED_HIDDEN. With no flags set the result is
            // UNLOCKED_NOTIFY_USER.
            return if (hidden) {
                LOCKED_HIDDEN
            } else if (notified) {
                UNLOCKED_NOTIFIED
            } else if (locked) {
                LOCKED
            } else {
                UNLOCKED_NOTIFY_USER
            }
        }

        /**
         * This matches the same two codes as isHiddenOrLocked, LOCKED_HIDDEN and LOCKED.
         */
        fun AchievementState.isLocked() = code in lockedStates

        /**
         * States where the achievement is hidden or locked
         */
        private val hiddenOrLockedStates = listOf(LOCKED_HIDDEN.code, LOCKED.code)

        fun AchievementState.isHiddenOrLocked() = code in hiddenOrLockedStates
        fun AchievementState.isHidden() = code in hiddenOnly
        /**
         * Unlike isNotifyUserState, this leaves out OFFLINE_UNLOCKED_NOTIFY_USER, but it includes
         * UNLOCKED_NOTIFIED and UNLOCKED_AWAIT_SERVER_NOTIFY.
         */
        fun AchievementState.isNotifyState() = code in notifyStates
        fun AchievementState.isNotifyUserState() = code in notifyUserStates
        /**
         * Both the online and offline unlock states match here.
         * OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY also counts as final for isFinalState.
         */
        fun AchievementState.isAwaitingServerUnlock() = code in awaitServerUnlockStates
        fun AchievementState.isFinalState() = code in finalStates

        /** The unlock queue's checks: unlocked on this device, still locked, its unlock stored, open to an (offline) unlock. */
        fun isUnlocked(state: AchievementState) = state.code in unlockedStates
        @JvmName("isLockedState")
        fun isLocked(state: AchievementState) = state.code in lockedStates
        fun isSynced(state: AchievementState) = state.code in unlockedStates
        fun isUnlockedEntry(state: AchievementState) = state.code in lockedStates || state == UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK

        /** Unlocks the server has not confirmed yet: the ones the unlock queue sends. */
        val pendingStates = awaitServerUnlockStates + OFFLINE_UNLOCKED_NOTIFY_USER.code

        /** The sync's checks: still locked, unlocked where the server can be told at once, an unlock still to send. */
        fun canUnlock(state: AchievementState) = state.code in lockedStates
        fun isOnline(state: AchievementState) = state == LOCKED
        fun needsServerUnlock(state: AchievementState) = state.code in awaitServerUnlockStates

        /** A server entry's state from its variant: unlocked, or locked (shown, with or without a goal). */
        fun from(unlocked: Boolean, withoutProgress: Boolean, hasGoal: Boolean): AchievementState =
            if (unlocked) UNLOCKED_NOTIFY_USER else LOCKED
    }
}
