/*
 * Login input; countryCode has no default, so callers must pass Optional.Absent or a Present
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String?>,
)
