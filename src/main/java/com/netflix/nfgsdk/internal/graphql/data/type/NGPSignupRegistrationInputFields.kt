/*
 * Carries the optional email, password and consent list for a signup registration input and gives
 * it value semantics. Two instances are equal only when all three Optional wrappers match, and
 * hashCode folds them in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class NGPSignupRegistrationInputFields(

    val email: Optional<String> = Optional.Absent,

    val password: Optional<String?> = Optional.Absent,

    val consents: Optional<List<AcquisitionConsentAcceptance>?> = Optional.Absent) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPSignupRegistrationInputFields) return false
    if (email != other.email) return false
    if (password != other.password) return false
    if (consents != other.consents) return false

    return true
  }

  /**
   * Starts from the email hash and folds in password and then consents with multiplier 31, so
   * instances equal field by field always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = email.hashCode()
    result = 31 * result + password.hashCode()
    result = 31 * result + consents.hashCode()

    return result
  }

  override fun toString(): String = "NGPSignupRegistrationInputFields(email=$email, password=$password, consents=$consents)"
}
