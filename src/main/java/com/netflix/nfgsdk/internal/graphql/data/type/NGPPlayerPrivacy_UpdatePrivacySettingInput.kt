package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Both fields are required with no defaults, unlike the Optional fields elsewhere.
 */
data class NGPPlayerPrivacy_UpdatePrivacySettingInput(
  /**
   * Player privacy setting.
   */
  val setting: String,
  /**
   * Scope of the Player privacy setting.
   */
  val scope: SettingScope
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
    "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=$setting, scope=$scope)"
}
