package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.models.EntryStatus
import com.netflix.games.social.ui.models.SocialEntry

/**
 * When a target is set and both entries are available, entries whose group id equals
 * the target come first; otherwise entries are ordered by status.
 */
class FriendComparator(private val target: Int?) : Comparator<SocialEntry> {

    /**
     * Example with target 3 and both entries Available: group 3 against group 5 gives -1. Group 3
     * against 3, or 5 against 7, falls back to sort key, then label. If either entry is not
     * Available, status order decides.
     */
    override fun compare(
        p0: SocialEntry,
        p1: SocialEntry
    ): Int {
        if (target != null && p0.getStatus() == EntryStatus.Available && p1.getStatus() == EntryStatus.Available) {
            // Group ids are compared after toInt(), and a null group id never matches the target.
            if (p0.getGroupId() != null && p0.getGroupId()!!.toInt() == target) {
                if (p1.getGroupId() != null && p1.getGroupId()!!.toInt() == target) {
                    return EntryOrder.valueOrder.compare(p0, p1)
                } else {
                    return -1
                }
            } else {
                if (p1.getGroupId() != null && p1.getGroupId()!!.toInt() == target) {
                    return 1
                } else {
                    return EntryOrder.valueOrder.compare(p0, p1)
                }
            }
        } else {
            return EntryOrder.ordinalOrder.compare(p0, p1)
        }
    }
}
