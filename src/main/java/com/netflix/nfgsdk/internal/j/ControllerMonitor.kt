/*
 * Watches for game controllers and logs analytics events when they connect and disconnect. The
 * constructor registers a DeviceListener with the system InputManager on the main looper, so add
 * and remove callbacks arrive on the main thread and pass through the companion functions.
 * scanDevices reports controllers that are already attached. Each reported gamepad or joystick is
 * probed for buttons, axes, vibration, gyroscope and microphone, then logged as a connected event.
 * That event is kept by device id so that a later removal can log a matching disconnected event
 * with the same characteristics.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.hardware.Sensor
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerConnected
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerDisconnected
import com.netflix.cl.model.game.mobile.ControllerCharacteristics
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ControllerMonitor(context: Context, private val sessionIdProvider: () -> String) {
  /**
   * Keyed by input device id, this holds the last connected event logged for each controller until
   * its removal callback arrives.
   */
  private val connectedControllers = mutableMapOf<Int, ExternalControllerConnected>()
  private val listener = DeviceListener(this)

  init {
    val inputManager = ContextCompat.getSystemService(context, InputManager::class.java)
    // If no InputManager is returned, no listener is registered, and only explicit scanDevices
    // calls report controllers.
    inputManager?.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
  }

  fun scanDevices() {
    // Device ids cover every input device, such as keyboards and touchscreens; reportDevice
    // filters out the ones that aren't controllers.
    for (deviceId in InputDevice.getDeviceIds()) {
      reportDevice(deviceId)
    }
  }

  private fun reportDevice(deviceId: Int) {
    // The device can disappear between listing and lookup; in that case nothing is logged or
    // stored.
    val device = InputDevice.getDevice(deviceId) ?: return

    // Source constants are multi-bit masks, so each test requires all of a mask's bits; the device
    // passes if it fully matches either the gamepad or the joystick mask.
    if (device.sources and InputDevice.SOURCE_GAMEPAD != InputDevice.SOURCE_GAMEPAD &&
      device.sources and InputDevice.SOURCE_JOYSTICK != InputDevice.SOURCE_JOYSTICK) {
      return
    }

    // Record data
    val id = device.name
    val keyCharacterMap = device.keyCharacterMap
    // hasKeys returns one boolean per key code passed, so index 0 is the answer for the single key
    // asked about.
    val dpadUp = device.hasKeys(KeyEvent.KEYCODE_DPAD_UP)[0]
    val dpadDown = device.hasKeys(KeyEvent.KEYCODE_DPAD_DOWN)[0]
    val dpadLeft = device.hasKeys(KeyEvent.KEYCODE_DPAD_LEFT)[0]
    val dpadRight = device.hasKeys(KeyEvent.KEYCODE_DPAD_RIGHT)[0]
    val dpadKeys = dpadUp && dpadDown && dpadLeft && dpadRight
    // A controller that exposes its d-pad only as HAT_X and HAT_Y axes, with no d-pad key codes,
    // still yields dpad = true through this check.
    val dpadHats = device.getMotionRange(MotionEvent.AXIS_HAT_X) != null && device.getMotionRange(MotionEvent.AXIS_HAT_Y) != null
    val dpad = dpadKeys || dpadHats
    val a = device.hasKeys(KeyEvent.KEYCODE_BUTTON_A)[0]
    val b = device.hasKeys(KeyEvent.KEYCODE_BUTTON_B)[0]
    val x = device.hasKeys(KeyEvent.KEYCODE_BUTTON_X)[0]
    val y = device.hasKeys(KeyEvent.KEYCODE_BUTTON_Y)[0]
    val faceButtons = a && b && x && y
    val l1Button = device.hasKeys(KeyEvent.KEYCODE_BUTTON_L1)[0]
    val r1Button = device.hasKeys(KeyEvent.KEYCODE_BUTTON_R1)[0]
    // A trigger counts if it is reported as either a digital button or an analog trigger axis.
    val l2Button = device.hasKeys(KeyEvent.KEYCODE_BUTTON_L2)[0] || device.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null
    val r2Button = device.hasKeys(KeyEvent.KEYCODE_BUTTON_R2)[0] || device.getMotionRange(MotionEvent.AXIS_RTRIGGER) != null
    val homeButton = device.hasKeys(KeyEvent.KEYCODE_HOME)[0]
    val modeButton = device.hasKeys(KeyEvent.KEYCODE_BUTTON_MODE)[0]
    val homeButtons = homeButton || modeButton
    val leftStick = device.getMotionRange(MotionEvent.AXIS_X) != null && device.getMotionRange(MotionEvent.AXIS_Y) != null
    // The right stick counts if it appears as either the Z/RZ axis pair or the RX/RY pair.
    val rightAxis = device.getMotionRange(MotionEvent.AXIS_Z) != null && device.getMotionRange(MotionEvent.AXIS_RZ) != null
    val rightRotationAxes = device.getMotionRange(MotionEvent.AXIS_RX) != null && device.getMotionRange(MotionEvent.AXIS_RY) != null
    val rightStick = rightAxis || rightRotationAxes
    val microphone = device.hasMicrophone()
    // vibratorManager needs API 31; older releases fall back to the single legacy vibrator.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val vibratorManager = device.vibratorManager
      vibratorManager.vibratorIds.isNotEmpty()
    }
    else {
      val legacyVibrator = device.vibrator
      legacyVibrator.hasVibrator()
    }
    // The per-device sensor manager needs API 31, so older releases always report no gyroscope.
    val gyroscope = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val sensorManager = device.sensorManager
      val gyroList = sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE)
      gyroList.isNotEmpty()
    }
    else {
      false
    }

    // Build controller characteristics
    val controllerCharacteristics = ControllerCharacteristics(
      faceButtons,
      dpad,
      l1Button,
      gyroscope,
      r2Button,
      r1Button,
      rightStick,
      vibrator,
      leftStick,
      l2Button,
      homeButtons,
      microphone
    )

    // Create event & log
    val externalControllerConnected = ExternalControllerConnected(
      controllerCharacteristics,
      device.productId.toString(),
      id,
      device.controllerNumber.toLong(),
      sessionIdProvider(),
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    // Storing under deviceId replaces any earlier entry for the same id, so only the latest event
    // is kept for disconnect reporting.
    connectedControllers[deviceId] = externalControllerConnected
    Logger.logEvent(externalControllerConnected)
  }

  companion object {
    @JvmStatic
    fun onDeviceAdded(monitor: ControllerMonitor, deviceId: Int) {
      monitor.reportDevice(deviceId)
    }

    @JvmStatic
    fun onDeviceRemoved(monitor: ControllerMonitor, deviceId: Int) {
      // Ids that were never stored, such as non-controller devices, return null here and produce
      // no disconnect event.
      val removedController = monitor.connectedControllers.remove(deviceId)
      if (removedController != null) {
        // The disconnect event reuses the stored controller fields but asks for a fresh session id
        // at removal time.
        Logger.logEvent(ExternalControllerDisconnected(
          removedController.controllerCharacteristics,
          removedController.controllerId,
          removedController.controllerName,
          removedController.controllerNbr,
          monitor.sessionIdProvider(),
          NetflixPlatformProvider.getGameSdkType(),
          null
        ))
      }
    }
  }
}
