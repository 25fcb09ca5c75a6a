package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.PushConsentTypes

public object RegisterPushConsentSelections {
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = BooleanType.type
    ).build()
  )

  private val infoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = CloudSaveTypes.deviceInfo.list()
    ).selections(
      selections = successSelections
    ).build()
  )

  /**
   * registerPushConsent is non-null. Its nested infos list and the success flags inside it are
   * nullable.
   */
  private val registerPushConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerPushConsent",
      type = PushConsentTypes.result.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          MutationType.pushDeviceInfo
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

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = registerPushConsentSelections
}
