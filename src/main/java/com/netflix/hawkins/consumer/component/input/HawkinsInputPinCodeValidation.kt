package com.netflix.hawkins.consumer.component.input

public sealed class HawkinsInputPinCodeValidation(public val message: String) {
  /**
   * Reports only the subclass name, so the message never appears in logs or string output.
   */
  public override fun toString(): String = javaClass.simpleName

  public class Error(message: String) : HawkinsInputPinCodeValidation(message)
  public class Success(message: String) : HawkinsInputPinCodeValidation(message)
  public class Warning(message: String) : HawkinsInputPinCodeValidation(message)
  /**
   * Default has no text and always carries an empty message.
   */
  public object Default : HawkinsInputPinCodeValidation("")

  public companion object {
    /** No validation yet: the [Default] state. */
    public val None: HawkinsInputPinCodeValidation get() = Default
  }
}
