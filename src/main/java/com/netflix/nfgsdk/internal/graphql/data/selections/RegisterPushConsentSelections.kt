/*
 * Describes the registerPushConsent mutation as Apollo compiled selections: one argument object
 * built from operation variables, and a response whose infos list reports a success flag per
 * entry. The root list is built once and returned by selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterPushConsentResponse

public object RegisterPushConsentSelections {
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * infos is a nullable list with nullable items, and each item's success is a nullable Boolean,
   * so an entry may report no outcome.
   */
  private val infoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = PushDeviceInfoOutput.type.list()
    ).selections(
      selections = successSelections
    ).build()
  )

  /**
   * The argument nests a pushDeviceInfo object with ten keys, filled from eight distinct variables
   * plus one literal. osType is fixed to ANDROID, and appVersion and uiVersion both take the same
   * appVersion variable. The device token comes from pushDeviceToken, and each of the five flags
   * comes from a variable of the same name.
   */
  private val registerPushConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerPushConsent",
      type = RegisterPushConsentResponse.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          MutationType.registerArgument
        ).value(
          mapOf<String, Any>("pushDeviceInfo" to mapOf<String, Any>("deviceToken" to CompiledVariable("pushDeviceToken"),
        "osType" to "ANDROID",
        "appVersion" to CompiledVariable("appVersion"),
        "uiVersion" to CompiledVariable("appVersion"),
        "sdkVersion" to CompiledVariable("sdkVersion"),
        "isAlertEnabled" to CompiledVariable("isAlertEnabled"),
        "isBadgeEnabled" to CompiledVariable("isBadgeEnabled"),
        "isSoundEnabled" to CompiledVariable("isSoundEnabled"),
        "isVibrateEnabled" to CompiledVariable("isVibrateEnabled"),
        "isEasyModeEnabled" to CompiledVariable("isEasyModeEnabled")))
        ).build()
      )
    ).selections(
      selections = infoSelections
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = registerPushConsentSelections
}
