/*
 * Adapts InputManager device callbacks to ControllerMonitor, forwarding additions and removals;
 * change callbacks are ignored, so a device's capabilities are not re-reported.
 */
package com.netflix.nfgsdk.internal.j

import android.hardware.input.InputManager

class DeviceListener internal constructor(private val monitor: ControllerMonitor): InputManager.InputDeviceListener {
  override fun onInputDeviceAdded(deviceId: Int) {
    ControllerMonitor.onDeviceAdded(monitor, deviceId)
  }

  override fun onInputDeviceRemoved(deviceId: Int) {
    ControllerMonitor.onDeviceRemoved(monitor, deviceId)
  }

  override fun onInputDeviceChanged(deviceId: Int) {
    // Do nothing
  }
}
