/*
 * Input length rule: a live count with an optional maximum, or a fixed length (default 3).
 */
package com.netflix.hawkins.consumer.component.input

public sealed class InputLength {
  public override fun toString(): String = javaClass.simpleName

  public class Counted(public val value: Int, public val maxLength: Int?) : InputLength()
  public class Fixed(public val length: Int = 3) : InputLength()
}
