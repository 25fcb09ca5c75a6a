/*
 * Holds the fixed response shape for the ngpSdkConfig query: one non-null root field, bound to the
 * operation variable params. Its children group Android feature flags with web-view timeouts, app
 * QoE sample percentages, feature entitlements, four social feature flags, player gate settings
 * and several scalar or enum experience values. Leaf lists are declared first and composed upward
 * into sdkConfigSelections and then root, because object properties initialize top to bottom. A
 * small private object builds the object type used for the four social flag fields. selections()
 * returns root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfig as AndroidSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.AppQoeTrackingConfigType as AppQoeConfig
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeature_Entitlement as FeatureEntitlement
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeature_Entitlements as FeatureEntitlements
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerGateLocation as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.HomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfig as NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerAgeGate as PlayerAgeGate
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerGateConfig as PlayerGateConfig
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as SocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureFlagType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_FeatureFlags as SocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.type.NGPWebViewConfig as WebViewConfig

/**
 * Compiled selection set for the ngpSdkConfig query.
 */
object NgpSdkConfigSelections {
  /** No type/ class holds the schema type of the four social flags; it implements NGP_FeatureFlag (name taken from NGPSocial_FeatureFlags). */
  private object SocialFeatureFlag { val type = com.apollographql.apollo.api.ObjectType.Builder("NGPSocial_FeatureFlag").interfaces(listOf(NGPFeatureFlagType.type)).build() }

  /**
   * All three timeouts are non-null integers, so a webViewConfig present in the response must
   * carry every one of them, even though webViewConfig itself is nullable.
   */
  private val timeouts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundSetupTimeout",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "openViewSetupTimeout",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "openViewTimeout",
      type = GraphQLInt.type.notNull()
    )
        .build()
  )


  /**
   * Fields of androidSdkConfig, all nullable. ssoRevokedAppPackages is a nullable list whose
   * string entries may also be null, and webViewConfig is the only nested object.
   */
  private val featureFlags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDeviceIdTokenDisabled",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "isSharedLogoutDisabled",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "isSsoDisabled",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "ssoRevokedAppPackages",
      type = GraphQLString.type.list()
    )
        .build(),
    CompiledField.Builder(
      name = "webViewConfig",
      type = WebViewConfig.type
    )
        .selections(timeouts)
        .build(),
    CompiledField.Builder(
      name = "signupAccountRefreshRate",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "signupCopyAction",
      type = SignupCopyAction.type
    )
        .build()
  )


  /**
   * Six non-null integers under appQoeConfig. The selection fixes only their type; no range is
   * enforced here.
   */
  private val samplePercentages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "navigationLevelTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "cpuTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "batteryTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "memoryTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "fpsPerfTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "networkPerfTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    )
        .build()
  )


  /**
   * Per-entitlement fields: a namespace enum and an enabled flag, both nullable.
   */
  private val namespaceConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "namespace",
      type = EntitlementNamespace.type
    )
        .build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    )
        .build()
  )


  /**
   * notNull().list() gives a nullable list of non-null entries: the list may be absent, but each
   * entry it holds must be an object.
   */
  private val entitlements: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entitlements",
      type = FeatureEntitlement.type.notNull().list()
    )
        .selections(namespaceConfig)
        .build()
  )


  /**
   * This list and the three after it each select the same single non-null enabled boolean; each
   * social flag field gets its own list.
   */
  private val blockingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    )
        .build()
  )


  /**
   * Sub-selection for the friends flag.
   */
  private val friendsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    )
        .build()
  )


  /**
   * Sub-selection for the reporting flag.
   */
  private val reportingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    )
        .build()
  )


  /**
   * Sub-selection for the settings flag.
   */
  private val settingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    )
        .build()
  )


  /**
   * All four social flags are non-null fields of the locally built SocialFeatureFlag type, so an
   * ngpSocialFeatureFlags object in the response must carry all four.
   */
  private val socialFeatureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blocking",
      type = SocialFeatureFlag.type.notNull()
    )
        .selections(blockingSelections)
        .build(),
    CompiledField.Builder(
      name = "friends",
      type = SocialFeatureFlag.type.notNull()
    )
        .selections(friendsSelections)
        .build(),
    CompiledField.Builder(
      name = "reporting",
      type = SocialFeatureFlag.type.notNull()
    )
        .selections(reportingSelections)
        .build(),
    CompiledField.Builder(
      name = "settings",
      type = SocialFeatureFlag.type.notNull()
    )
        .selections(settingsSelections)
        .build()
  )


  /**
   * Both age bounds are nullable integers; either one may be absent in the response.
   */
  private val ageGateLimits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minimumAllowedAgeYears",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "maximumAllowedAgeYears",
      type = GraphQLInt.type
    )
        .build()
  )


  /**
   * Player gate fields. gateLocations, like entitlements, is a nullable list of non-null enum
   * values, and playerAgeGate nests the two age bounds.
   */
  private val playerAgeGateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gateLocations",
      type = GateLocation.type.notNull().list()
    )
        .build(),
    CompiledField.Builder(
      name = "maximumGateFailures",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "playerAgeGate",
      type = PlayerAgeGate.type
    )
        .selections(ageGateLimits)
        .build()
  )


  /**
   * Children of ngpSdkConfig. Five object fields each pull in one of the lists above:
   * androidSdkConfig, appQoeConfig, ngpFeatureEntitlements, ngpSocialFeatureFlags and
   * ngpPlayerGateConfig. Fields without sub-selections, such as ngpHomeExperience or
   * guestTransferExperience, are read as leaf values, and every field at this level is nullable.
   */
  private val sdkConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "androidSdkConfig",
      type = AndroidSdkConfig.type
    )
        .selections(featureFlags)
        .build(),
    CompiledField.Builder(
      name = "appQoeConfig",
      type = AppQoeConfig.type
    )
        .selections(samplePercentages)
        .build(),
    CompiledField.Builder(
      name = "ngpHomeExperience",
      type = HomeExperience.type
    )
        .build(),
    CompiledField.Builder(
      name = "ngpPostLoginNavigation",
      type = PostLoginNavigation.type
    )
        .build(),
    CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "isPlayerAttributionEnabled",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "isLegacyGamerProfileIdSupported",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "isLegacyGamerAccessTokenSupported",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "ngpFeatureEntitlements",
      type = FeatureEntitlements.type
    )
        .selections(entitlements)
        .build(),
    CompiledField.Builder(
      name = "ngpSocialExperience",
      type = SocialExperience.type
    )
        .build(),
    CompiledField.Builder(
      name = "ngpSocialFeatureFlags",
      type = SocialFeatureFlags.type
    )
        .selections(socialFeatureSelections)
        .build(),
    CompiledField.Builder(
      name = "ngpPlayerGateConfig",
      type = PlayerGateConfig.type
    )
        .selections(playerAgeGateSelections)
        .build(),
    CompiledField.Builder(
      name = "guestTransferExperience",
      type = GuestTransferExperience.type
    )
        .build()
  )


  /**
   * The root field is declared non-null. Its single argument, defined by
   * Query.CompositeMetricsCollectorBuilder(), is bound to the operation variable params, so the
   * caller must supply a variable with that name.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSdkConfig",
      type = NgpSdkConfig.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(Query.CompositeMetricsCollectorBuilder())
              .value(CompiledVariable("params"))
              .build()
        ))
        .selections(sdkConfigSelections)
        .build()
  )


  @JvmStatic
  fun selections(): List<CompiledSelection> = root
}
