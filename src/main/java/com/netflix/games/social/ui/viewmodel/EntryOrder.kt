package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.models.SocialEntry

object EntryOrder {

    val ordinalOrder = Comparator<SocialEntry>(::compareStatus)
    val valueOrder = Comparator<SocialEntry>(::compareSortKey)

    // Orders by status first, then by sort key
    private fun compareStatus(value1: SocialEntry, value2: SocialEntry): Int {
        // The lower ordinal, meaning the status declared earlier, sorts first: ordinals 0 and 2
        // give -2.
        return when {
            (value1.getStatus().ordinal != value2.getStatus().ordinal) -> value1.getStatus().ordinal -
                    value2.getStatus().ordinal
            else -> valueOrder.compare(value1, value2)
        }
    }

    // Entries without a sort key come last; equal sort keys fall back to the label
    private fun compareSortKey(p0: SocialEntry, p1: SocialEntry): Int {
        // Two null keys count as equal, so those entries are also ordered by label.
        return when {
            (p0.getSortKey() == p1.getSortKey()) -> p0.getLabel().compareTo(p1.getLabel())
            (p0.getSortKey() == null) -> 1
            (p1.getSortKey() == null) -> -1
            else -> p0.getSortKey()!!.compareTo(p1.getSortKey()!!)
        }

    }

}
