package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The config parameters used by the Android SDK.
 *
 * @param memoryInMB The device memory, in megabytes
 * @param manufacturer The device manufacturer
 * @param modelName The device model name
 * @param osApi The Android OS API level
 * @param chipset The device chipset
 * @param chipsetHardware The chipset hardware
 * @param webViewPackageName The android package name of the WebView package
 * @param webViewVersionName The version name of the WebView package
 * @param formFactor The device form factor
 * @param nrdpDeviceModel The nrdp device model
 */
class NGPAndroidSdkConfigParams(
    val memoryInMB: Optional<Int?> = Optional.Absent,
    val manufacturer: Optional<String?> = Optional.Absent,
    val modelName: Optional<String?> = Optional.Absent,
    val osApi: Optional<Int?> = Optional.Absent,
    val chipset: Optional<String?> = Optional.Absent,
    val chipsetHardware: Optional<String?> = Optional.Absent,
    val webViewPackageName: Optional<String?> = Optional.Absent,
    val webViewVersionName: Optional<String?> = Optional.Absent,
    val formFactor: Optional<String?> = Optional.Absent,
    val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
  /**
   * Compares every property, so Optional.Absent and Optional.Present(null) for the same field
   * count as different: one leaves the field out, the other sends an explicit null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPAndroidSdkConfigParams) return false
    if (memoryInMB != other.memoryInMB) return false
    if (manufacturer != other.manufacturer) return false
    if (modelName != other.modelName) return false
    if (osApi != other.osApi) return false
    if (chipset != other.chipset) return false
    if (chipsetHardware != other.chipsetHardware) return false
    if (webViewPackageName != other.webViewPackageName) return false
    if (webViewVersionName != other.webViewVersionName) return false
    if (formFactor != other.formFactor) return false
    if (nrdpDeviceModel != other.nrdpDeviceModel) return false

    return true
  }

  /**
   * Uses exactly the fields equals uses, keeping the hash contract; each step is 31 * previous +
   * next, e.g. hashes 1 then 2 give 33, and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var __result = memoryInMB.hashCode()
    __result = 31 * __result + manufacturer.hashCode()
    __result = 31 * __result + modelName.hashCode()
    __result = 31 * __result + osApi.hashCode()
    __result = 31 * __result + chipset.hashCode()
    __result = 31 * __result + chipsetHardware.hashCode()
    __result = 31 * __result + webViewPackageName.hashCode()
    __result = 31 * __result + webViewVersionName.hashCode()
    __result = 31 * __result + formFactor.hashCode()
    __result = 31 * __result + nrdpDeviceModel.hashCode()
    return __result
  }

  /**
   * Prints the schema input name NGPAndroidSdkConfigParams, not the class name, with each field
   * shown as its Optional wrapper.
   */
  override fun toString(): String = """NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, webViewPackageName=$webViewPackageName, webViewVersionName=$webViewVersionName, formFactor=$formFactor, nrdpDeviceModel=$nrdpDeviceModel)"""
}
