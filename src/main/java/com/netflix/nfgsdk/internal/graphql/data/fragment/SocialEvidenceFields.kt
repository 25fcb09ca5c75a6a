/*
 * Wraps a required list of social evidence entries, each holding only a required
 * NGPSocial_EvidenceType value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_EvidenceType

data class SocialEvidenceFields(
  val socialEvidence: List<SocialEvidence>
) : Fragment.Data {
  data class SocialEvidence(
    val type: NGPSocial_EvidenceType
  ) 
}
