/*
 * Holds the Apollo ObjectType descriptor for PinotNavigateToMyListTabAction, created once when the
 * companion loads and declaring the PinotBaseAction and PinotTrackable interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToMyListTabAction {
  public companion object {
    /**
     * Same two interfaces as PinotNavigateToDeepLinkInsideAppAction and PinotPageRefreshAction.
     */
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToMyListTabAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type))
        .build()
  }
}
