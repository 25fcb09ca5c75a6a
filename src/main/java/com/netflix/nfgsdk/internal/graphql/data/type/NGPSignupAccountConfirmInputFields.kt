/*
 * Holds consent acceptances for a signup account confirmation input. Consents defaults to Absent,
 * which is distinct from a present null list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NGPSignupAccountConfirmInputFields(
  val consents: Optional<List<AcquisitionConsentAcceptance?>?> = Optional.Absent,
) {
  override fun toString(): String = "NGPSignupAccountConfirmInputFields(consents=$consents)"
}
