/*
 * Converts the SDK configuration query response between JSON and typed objects, with one nested
 * adapter for each object shape in the response tree. Reading starts at SdkConfigHolderAdapter,
 * whose single field is decoded by SdkConfigAdapter, which hands each sub-object to the adapter
 * for that shape, down to leaf objects of flags, sampling percentages, age limits and web view
 * timeouts. Each read method walks the keys of an already-opened object with selectName, keeps
 * each recognised value in a local, and builds the result after the loop, throwing through
 * missingField where a required field never arrived. Each write method emits every key in a fixed
 * order, and the object braces come from obj() at the call site rather than from read or write
 * themselves. The adapters hold no state besides their read-only name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as Sysconf
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as CopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerGateLocation as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.HomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace as Namespace
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as SocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CopyActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GateLocationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GuestTransferExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HomeExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NamespaceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PostLoginNavigationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialExperienceAdapter

/** JSON adapters for the parts of the Sysconf response. */
object SysconfResponseAdapter {
  
  /**
   * Decodes and encodes the Android-specific SDK settings object; every field is optional, so a
   * response that omits a key or sends null still yields an AndroidSdkConfig with that property
   * null.
   */
  object SdkFlagsAdapter : Adapter<Sysconf.AndroidSdkConfig> {
    /**
     * Positions in this list are the indices matched by the when branches in read, so reordering
     * or inserting a name without renumbering the branches would store values in the wrong
     * properties.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled",
      "ssoRevokedAppPackages", "webViewConfig", "signupAccountRefreshRate", "signupCopyAction"
    )
    
    /**
     * The Adapter entry points forward to read and write, so both paths share one implementation;
     * where this adapter is nested it is called through obj(), whose wrapper opens and closes the
     * JSON object around these calls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.AndroidSdkConfig = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.AndroidSdkConfig): Unit = write(writer, customScalarAdapters, value)
    
    /**
     * Each local starts as null and is overwritten whenever its key is selected, so a key that
     * appears twice keeps its last value and a key that never appears leaves null in the result.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.AndroidSdkConfig {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      var webViewConfig: Sysconf.WebViewConfig? = null
      var signupAccountRefreshRate: Int? = null
      var signupCopyAction: CopyAction? = null
      while (true) {
        // selectName consumes the next key and returns its index in RESPONSE_NAMES; any result
        // without a branch, such as the -1 returned when the object has no more keys, falls to
        // else and ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null: for ["a", null] the result is a
          // two-element list holding "a" and null, while a JSON null for the whole field gives
          // null rather than an empty list.
          3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // The nested web view object is read by TimeoutsAdapter inside obj(); nullable() returns
          // null for a JSON null without calling it, but a present object must carry all three
          // timeouts or TimeoutsAdapter throws.
          4 -> webViewConfig = TimeoutsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> signupAccountRefreshRate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> signupCopyAction = CopyActionAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No field is required here, so no missingField check appears and an empty object {}
      // produces a config whose seven properties are all null.
      return Sysconf.AndroidSdkConfig(
        isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
        isSharedLogoutDisabled = isSharedLogoutDisabled,
        isSsoDisabled = isSsoDisabled,
        ssoRevokedAppPackages = ssoRevokedAppPackages,
        webViewConfig = webViewConfig,
        signupAccountRefreshRate = signupAccountRefreshRate,
        signupCopyAction = signupCopyAction
      )
    }
    
    /**
     * Writes the seven keys in the same order as RESPONSE_NAMES, emitting every key even when its
     * value is null because the nullable wrappers write a JSON null; the caller's obj() wrapper
     * supplies the surrounding braces.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.AndroidSdkConfig) {
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
      
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
      
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      
      writer.name("ssoRevokedAppPackages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.ssoRevokedAppPackages)
      
      writer.name("webViewConfig")
      TimeoutsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.webViewConfig)
      
      writer.name("signupAccountRefreshRate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.signupAccountRefreshRate)
      
      writer.name("signupCopyAction")
      CopyActionAdapter.nullable().toJson(writer, customScalarAdapters,
          value.signupCopyAction)
    }
  }

  /**
   * Maps the quality-of-experience sampling object, whose six percentage fields are all required
   * integers; unlike the Android flags, any absence makes reading fail instead of yielding nulls.
   */
  object TrackingConfigAdapter : Adapter<Sysconf.AppQoeConfig> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage",
      "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage",
      "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.AppQoeConfig = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.AppQoeConfig): Unit = write(writer, customScalarAdapters, value)
    
    /**
     * The plain IntAdapter is used, so a JSON null for one of these keys is rejected while the
     * value is read, whereas a key that never appears leaves its local null for the missingField
     * checks below.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.AppQoeConfig {
      var navigationLevelTrackingSamplePercentage: Int? = null
      var cpuTrackingSamplePercentage: Int? = null
      var batteryTrackingSamplePercentage: Int? = null
      var memoryTrackingSamplePercentage: Int? = null
      var fpsPerfTrackingSamplePercentage: Int? = null
      var networkPerfTrackingSamplePercentage: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> navigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cpuTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> batteryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> memoryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each elvis falls back to missingField, which throws, so the first absent field in argument
      // order aborts the read; JSON carrying every key except cpuTrackingSamplePercentage reads
      // five values and then throws naming cpuTrackingSamplePercentage. No range check is made, so
      // a value such as 250 passes through unchanged.
      return Sysconf.AppQoeConfig(
        navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage ?: missingField(
            reader, "navigationLevelTrackingSamplePercentage"),
        cpuTrackingSamplePercentage = cpuTrackingSamplePercentage ?: missingField(reader, "cpuTrackingSamplePercentage"),
        batteryTrackingSamplePercentage = batteryTrackingSamplePercentage ?: missingField(reader, "batteryTrackingSamplePercentage"),
        memoryTrackingSamplePercentage = memoryTrackingSamplePercentage ?: missingField(reader, "memoryTrackingSamplePercentage"),
        fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage ?: missingField(reader, "fpsPerfTrackingSamplePercentage"),
        networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage ?: missingField(reader, "networkPerfTrackingSamplePercentage")
      )
    }
    
    /**
     * Values are written as plain integers in the same key order as RESPONSE_NAMES; the model
     * fields are non-null, so no JSON null is produced here.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.AppQoeConfig) {
      writer.name("navigationLevelTrackingSamplePercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.navigationLevelTrackingSamplePercentage)
      
      writer.name("cpuTrackingSamplePercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)
      
      writer.name("batteryTrackingSamplePercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)
      
      writer.name("memoryTrackingSamplePercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)
      
      writer.name("fpsPerfTrackingSamplePercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)
      
      writer.name("networkPerfTrackingSamplePercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
    }
  }

  /**
   * Handles an object with one required boolean, enabled; EnabledSettingAdapter, ReportingAdapter
   * and SettingsAdapter repeat the same shape, each bound to its own model type.
   */
  object EnabledFlagAdapter : Adapter<Sysconf.Blocking> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "enabled"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Blocking = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Blocking): Unit = write(writer, customScalarAdapters, value)
    
    /**
     * Trace for {"enabled": true}: selectName returns 0, BooleanAdapter reads true, the next
     * selectName finds no more keys and the loop breaks, giving Blocking(enabled = true); for {}
     * the loop breaks at once and missingField throws.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Blocking {
      var enabled: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.Blocking(
        enabled = enabled ?: missingField(reader, "enabled")
      )
    }
    
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Blocking) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Reads the root data object of the query; its only field, ngpSdkConfig, is required and not
   * nullable, so a response without it cannot be decoded at all.
   */
  object SdkConfigHolderAdapter : Adapter<Sysconf.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpSdkConfig"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Data = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Data): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Data {
      var ngpSdkConfig: Sysconf.NgpSdkConfig? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() without nullable() means a JSON null here is not accepted, because the object
          // wrapper expects an opening brace; a key that never appears is caught by missingField
          // below instead.
          0 -> ngpSdkConfig = SdkConfigAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.Data(
        ngpSdkConfig = ngpSdkConfig ?: missingField(reader, "ngpSdkConfig")
      )
    }
    
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Data) {
      writer.name("ngpSdkConfig")
      SdkConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
    }
  }

  /**
   * Decodes one feature entitlement, pairing an optional namespace enum with an optional enabled
   * flag; both may be null, so an entry such as {"namespace": null} is accepted.
   */
  object NamespacedFlagAdapter : Adapter<Sysconf.Entitlement> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "namespace", "enabled"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Entitlement = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Entitlement): Unit = write(writer, customScalarAdapters, value)
    
    /**
     * With neither field required, an empty object {} becomes Entitlement(namespace = null,
     * enabled = null), so code reading entitlements has to handle both properties being absent.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Entitlement {
      var namespace: Namespace? = null
      var enabled: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> namespace = NamespaceAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.Entitlement(
        namespace = namespace,
        enabled = enabled
      )
    }
    
    /**
     * Both keys are always written, namespace then enabled, with JSON null for absent values.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Entitlement) {
      writer.name("namespace")
      NamespaceAdapter.nullable().toJson(writer, customScalarAdapters,
          value.namespace)
      
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same required single-flag shape as EnabledFlagAdapter, producing Friends instead of Blocking;
   * read throws through missingField when enabled never appears.
   */
  object EnabledSettingAdapter : Adapter<Sysconf.Friends> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "enabled"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Friends = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Friends): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Friends {
      var enabled: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.Friends(
        enabled = enabled ?: missingField(reader, "enabled")
      )
    }
    
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Friends) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Wraps the list of entitlements; the list itself is optional, while its elements are not.
   */
  object EntitlementsAdapter : Adapter<Sysconf.NgpFeatureEntitlements> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "entitlements"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpFeatureEntitlements = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpFeatureEntitlements): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpFeatureEntitlements {
      var entitlements: List<Sysconf.Entitlement>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The chain reads inside out: NamespacedFlagAdapter decodes one entry, obj() opens and
          // closes each entry's braces, list() iterates the array, and nullable() allows null for
          // the whole field. Elements are not wrapped in nullable(), so every array element must
          // be an object; [] yields an empty list and a JSON null yields null.
          0 -> entitlements = NamespacedFlagAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.NgpFeatureEntitlements(
        entitlements = entitlements
      )
    }
    
    /**
     * Uses the same adapter chain as read, so a written value can be read back in the same shape.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpFeatureEntitlements) {
      writer.name("entitlements")
      NamespacedFlagAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Maps the player gate settings: a list of gate locations, a failure limit and an optional
   * nested age gate, none of them required.
   */
  object PlayerGateConfigAdapter : Adapter<Sysconf.NgpPlayerGateConfig> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "gateLocations", "maximumGateFailures", "playerAgeGate"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpPlayerGateConfig = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpPlayerGateConfig): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpPlayerGateConfig {
      var gateLocations: List<GateLocation>? = null
      var maximumGateFailures: Int? = null
      var playerAgeGate: Sysconf.PlayerAgeGate? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, but each location is read by GateLocationAdapter without
          // nullable(), so individual elements cannot be null.
          0 -> gateLocations = GateLocationAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // The failure limit is stored as received; no bound or sign check is applied, so 0 or a
          // negative number passes through.
          1 -> maximumGateFailures = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A present playerAgeGate object is decoded by AgeGateAdapter, whose two limits are
          // themselves optional, so {} here yields an age gate with both bounds null.
          2 -> playerAgeGate = AgeGateAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.NgpPlayerGateConfig(
        gateLocations = gateLocations,
        maximumGateFailures = maximumGateFailures,
        playerAgeGate = playerAgeGate
      )
    }
    
    /**
     * Writes gateLocations, maximumGateFailures and playerAgeGate in that order, each as JSON null
     * when absent.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpPlayerGateConfig) {
      writer.name("gateLocations")
      GateLocationAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.gateLocations)
      
      writer.name("maximumGateFailures")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumGateFailures)
      
      writer.name("playerAgeGate")
      AgeGateAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.playerAgeGate)
    }
  }

  /**
   * Decodes the main configuration object, which gathers the nested adapters for Android flags,
   * tracking sampling, entitlements, social feature flags and player gating alongside enum and
   * boolean settings; all thirteen of its fields are optional.
   */
  object SdkConfigAdapter : Adapter<Sysconf.NgpSdkConfig> {
    /**
     * Thirteen names, indices 0 through 12, matching the thirteen when branches in read; write
     * spells out the same keys from its own literals in the same order, so both places must change
     * together when a field is added.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "androidSdkConfig", "appQoeConfig", "ngpHomeExperience", "ngpPostLoginNavigation",
      "isRemoteDebugLoggerEnabled", "isPlayerAttributionEnabled",
      "isLegacyGamerProfileIdSupported", "isLegacyGamerAccessTokenSupported",
      "ngpFeatureEntitlements", "ngpSocialExperience", "ngpSocialFeatureFlags",
      "ngpPlayerGateConfig", "guestTransferExperience"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpSdkConfig = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpSdkConfig): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpSdkConfig {
      var androidSdkConfig: Sysconf.AndroidSdkConfig? = null
      var appQoeConfig: Sysconf.AppQoeConfig? = null
      var ngpHomeExperience: HomeExperience? = null
      var ngpPostLoginNavigation: PostLoginNavigation? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null
      var isPlayerAttributionEnabled: Boolean? = null
      var isLegacyGamerProfileIdSupported: Boolean? = null
      var isLegacyGamerAccessTokenSupported: Boolean? = null
      var ngpFeatureEntitlements: Sysconf.NgpFeatureEntitlements? = null
      var ngpSocialExperience: SocialExperience? = null
      var ngpSocialFeatureFlags: Sysconf.NgpSocialFeatureFlags? = null
      var ngpPlayerGateConfig: Sysconf.NgpPlayerGateConfig? = null
      var guestTransferExperience: GuestTransferExperience? = null
      // Nested objects are decoded recursively inside this loop: when a branch returns, the reader
      // sits after that nested value and selectName continues with the next sibling key.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> androidSdkConfig = SdkFlagsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> appQoeConfig = TrackingConfigAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> ngpHomeExperience = HomeExperienceAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> ngpPostLoginNavigation = PostLoginNavigationAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> ngpFeatureEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> ngpSocialExperience = SocialExperienceAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The social feature flags object is optional here, but once present its four
          // sub-objects are all required by SocialFeatureFlagsAdapter, so a partial object throws
          // rather than yielding nulls.
          10 -> ngpSocialFeatureFlags = SocialFeatureFlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> ngpPlayerGateConfig = PlayerGateConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> guestTransferExperience = GuestTransferExperienceAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No missingField checks: any subset of the thirteen keys, including none, builds an
      // NgpSdkConfig with the missing properties null; a failure can still come from a nested
      // adapter whose own fields are required.
      return Sysconf.NgpSdkConfig(
        androidSdkConfig = androidSdkConfig,
        appQoeConfig = appQoeConfig,
        ngpHomeExperience = ngpHomeExperience,
        ngpPostLoginNavigation = ngpPostLoginNavigation,
        isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled,
        isPlayerAttributionEnabled = isPlayerAttributionEnabled,
        isLegacyGamerProfileIdSupported = isLegacyGamerProfileIdSupported,
        isLegacyGamerAccessTokenSupported = isLegacyGamerAccessTokenSupported,
        ngpFeatureEntitlements = ngpFeatureEntitlements,
        ngpSocialExperience = ngpSocialExperience,
        ngpSocialFeatureFlags = ngpSocialFeatureFlags,
        ngpPlayerGateConfig = ngpPlayerGateConfig,
        guestTransferExperience = guestTransferExperience
      )
    }
    
    /**
     * Writes all thirteen keys in RESPONSE_NAMES order, delegating nested objects to the same
     * adapters used in read, each wrapped in obj() for braces and nullable() for a JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpSdkConfig) {
      writer.name("androidSdkConfig")
      SdkFlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.androidSdkConfig)
      
      writer.name("appQoeConfig")
      TrackingConfigAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.appQoeConfig)
      
      writer.name("ngpHomeExperience")
      HomeExperienceAdapter.nullable().toJson(writer, customScalarAdapters,
          value.ngpHomeExperience)
      
      writer.name("ngpPostLoginNavigation")
      PostLoginNavigationAdapter.nullable().toJson(writer,
          customScalarAdapters, value.ngpPostLoginNavigation)
      
      writer.name("isRemoteDebugLoggerEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
      
      writer.name("isPlayerAttributionEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
      
      writer.name("isLegacyGamerProfileIdSupported")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isLegacyGamerProfileIdSupported)
      
      writer.name("isLegacyGamerAccessTokenSupported")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isLegacyGamerAccessTokenSupported)
      
      writer.name("ngpFeatureEntitlements")
      EntitlementsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.ngpFeatureEntitlements)
      
      writer.name("ngpSocialExperience")
      SocialExperienceAdapter.nullable().toJson(writer, customScalarAdapters,
          value.ngpSocialExperience)
      
      writer.name("ngpSocialFeatureFlags")
      SocialFeatureFlagsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.ngpSocialFeatureFlags)
      
      writer.name("ngpPlayerGateConfig")
      PlayerGateConfigAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.ngpPlayerGateConfig)
      
      writer.name("guestTransferExperience")
      GuestTransferExperienceAdapter.nullable().toJson(writer,
          customScalarAdapters, value.guestTransferExperience)
    }
  }

  /**
   * Groups the four social feature toggles; unlike the parent field that holds this object, every
   * sub-object here is mandatory.
   */
  object SocialFeatureFlagsAdapter : Adapter<Sysconf.NgpSocialFeatureFlags> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "blocking", "friends", "reporting", "settings"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpSocialFeatureFlags = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpSocialFeatureFlags): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.NgpSocialFeatureFlags {
      var blocking: Sysconf.Blocking? = null
      var friends: Sysconf.Friends? = null
      var reporting: Sysconf.Reporting? = null
      var settings: Sysconf.Settings? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each sub-object goes through obj() without nullable(), so a JSON null for blocking,
          // friends, reporting or settings fails in the object wrapper rather than leaving a null
          // local.
          0 -> blocking = EnabledFlagAdapter.obj().fromJson(reader,
              customScalarAdapters)
          1 -> friends = EnabledSettingAdapter.obj().fromJson(reader,
              customScalarAdapters)
          2 -> reporting = ReportingAdapter.obj().fromJson(reader, customScalarAdapters)
          3 -> settings = SettingsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run in argument order, so for an object holding only blocking and friends the read
      // stops at reporting with a missingField exception, even though settings is missing too.
      return Sysconf.NgpSocialFeatureFlags(
        blocking = blocking ?: missingField(reader, "blocking"),
        friends = friends ?: missingField(reader, "friends"),
        reporting = reporting ?: missingField(reader, "reporting"),
        settings = settings ?: missingField(reader, "settings")
      )
    }
    
    /**
     * Writes the four sub-objects in fixed order; each nested adapter emits its single enabled
     * key.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.NgpSocialFeatureFlags) {
      writer.name("blocking")
      EnabledFlagAdapter.obj().toJson(writer, customScalarAdapters,
          value.blocking)
      
      writer.name("friends")
      EnabledSettingAdapter.obj().toJson(writer, customScalarAdapters,
          value.friends)
      
      writer.name("reporting")
      ReportingAdapter.obj().toJson(writer, customScalarAdapters, value.reporting)
      
      writer.name("settings")
      SettingsAdapter.obj().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  /**
   * Holds the allowed player age range; both bounds are optional integers.
   */
  object AgeGateAdapter : Adapter<Sysconf.PlayerAgeGate> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "minimumAllowedAgeYears", "maximumAllowedAgeYears"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.PlayerAgeGate = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.PlayerAgeGate): Unit = write(writer, customScalarAdapters, value)
    
    /**
     * Neither bound is required and the two are never compared, so a response with only
     * minimumAllowedAgeYears, or with a minimum above the maximum, is returned as received.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.PlayerAgeGate {
      var minimumAllowedAgeYears: Int? = null
      var maximumAllowedAgeYears: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> minimumAllowedAgeYears = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maximumAllowedAgeYears = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.PlayerAgeGate(
        minimumAllowedAgeYears = minimumAllowedAgeYears,
        maximumAllowedAgeYears = maximumAllowedAgeYears
      )
    }
    
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.PlayerAgeGate) {
      writer.name("minimumAllowedAgeYears")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumAllowedAgeYears)
      
      writer.name("maximumAllowedAgeYears")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumAllowedAgeYears)
    }
  }

  /**
   * Same required single-flag shape as EnabledFlagAdapter, producing Reporting; missingField
   * throws when enabled never appears.
   */
  object ReportingAdapter : Adapter<Sysconf.Reporting> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "enabled"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Reporting = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Reporting): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Reporting {
      var enabled: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.Reporting(
        enabled = enabled ?: missingField(reader, "enabled")
      )
    }
    
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Reporting) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same required single-flag shape as EnabledFlagAdapter, producing Settings; missingField throws
   * when enabled never appears.
   */
  object SettingsAdapter : Adapter<Sysconf.Settings> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "enabled"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Settings = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Settings): Unit = write(writer, customScalarAdapters, value)
    
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.Settings {
      var enabled: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sysconf.Settings(
        enabled = enabled ?: missingField(reader, "enabled")
      )
    }
    
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.Settings) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Maps the web view settings: three required integer timeouts and an optional url string.
   */
  object TimeoutsAdapter : Adapter<Sysconf.WebViewConfig> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "backgroundSetupTimeout", "openViewSetupTimeout", "openViewTimeout", "url"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.WebViewConfig = read(reader, customScalarAdapters)
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.WebViewConfig): Unit = write(writer, customScalarAdapters, value)
    
    /**
     * The timeouts go through IntAdapter, which does not accept a JSON null, while url uses the
     * nullable string adapter; all values are stored as received, with no unit conversion or lower
     * bound.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf.WebViewConfig {
      var backgroundSetupTimeout: Int? = null
      var openViewSetupTimeout: Int? = null
      var openViewTimeout: Int? = null
      var url: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> backgroundSetupTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> openViewSetupTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> openViewTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"backgroundSetupTimeout": 5, "openViewSetupTimeout": 10, "openViewTimeout": 20} the
      // result holds the three numbers and url = null; dropping openViewTimeout instead makes
      // missingField throw after the loop.
      return Sysconf.WebViewConfig(
        backgroundSetupTimeout = backgroundSetupTimeout ?: missingField(reader, "backgroundSetupTimeout"),
        openViewSetupTimeout = openViewSetupTimeout ?: missingField(reader, "openViewSetupTimeout"),
        openViewTimeout = openViewTimeout ?: missingField(reader, "openViewTimeout"),
        url = url
      )
    }
    
    /**
     * Writes the three timeouts and then url, the last as JSON null when absent, in the same key
     * order that read lists in RESPONSE_NAMES.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Sysconf.WebViewConfig) {
      writer.name("backgroundSetupTimeout")
      IntAdapter.toJson(writer, customScalarAdapters, value.backgroundSetupTimeout)
      
      writer.name("openViewSetupTimeout")
      IntAdapter.toJson(writer, customScalarAdapters, value.openViewSetupTimeout)
      
      writer.name("openViewTimeout")
      IntAdapter.toJson(writer, customScalarAdapters, value.openViewTimeout)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
