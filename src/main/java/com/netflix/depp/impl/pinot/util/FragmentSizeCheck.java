/*
 * Reports whether a Pinot list section has loaded fewer entity edges than its connection's total
 * count. Each null along the path (section, connection or edge list) makes that count zero, so a
 * null section or connection always yields false.
 */
package com.netflix.depp.impl.pinot.util;

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection;

import java.util.List;

/**
 * Determines if fewer items are loaded than the total count reported by the fragment.
 * Missing data counts as zero.
 */
public final class FragmentSizeCheck {

    public static final boolean hasFewerItems(PinotListSection.Entities itemFragment) {
        PinotEntityConnection connection;
        List<PinotEntityConnection.Edge> edges;
        // Example: 5 edges with a total of 12 gives true, and a null edge list with a total of 12
        // gives 0 < 12, also true.
        int knownCount = itemFragment != null
                && (connection = itemFragment.getPinotEntityConnection()) != null
                && (edges = connection.getEdges()) != null
                ? edges.size() : 0;

        PinotEntityConnection totalConnection;
        int totalCount = itemFragment != null
                && (totalConnection = itemFragment.getPinotEntityConnection()) != null
                ? totalConnection.getTotalCount() : 0;

        // Equal counts, or more edges than the total, give false.
        return knownCount < totalCount;
    }

}
