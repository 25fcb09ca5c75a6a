/*
 * GraphQL input submitting one Int value to a named stat; all three fields are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPStat_SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String
)
