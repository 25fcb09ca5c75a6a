package com.netflix.hawkins.consumer.component.input

public sealed class HawkinsInputPinCodeValidation(public val message: String) {
  /**
   * Reports only the subclass name, so the message never appears in logs or string output.
   */
  public override fun toString(): String = javaClass.simpleName

  public class Invalid(message: String) : HawkinsInputPinCodeValidation(message)
  public class Valid(message: String) : HawkinsInputPinCodeValidation(message)
  public class Neutral(message: String) : HawkinsInputPinCodeValidation(message)
  /**
   * None has no text and always carries an empty message.
   */
  public object None : HawkinsInputPinCodeValidation("")
}
