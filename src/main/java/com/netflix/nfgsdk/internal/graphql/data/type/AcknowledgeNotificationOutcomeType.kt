/*
 * Defines the Apollo union NGPSocial_AcknowledgeNotificationOutcome, whose two members are the
 * types from NGPSocialAcknowledgeNotificationSuccess and NGPSocialAcknowledgeNotificationError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class AcknowledgeNotificationOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("NGPSocial_AcknowledgeNotificationOutcome", NGPSocialAcknowledgeNotificationSuccess.type, NGPSocialAcknowledgeNotificationError.type)
  }
}
