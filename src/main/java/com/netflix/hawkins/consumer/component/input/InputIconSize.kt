package com.netflix.hawkins.consumer.component.input

/**
 * An enum representing the supported sizes for an input icon.
 */
public enum class InputIconSize {
  /**
   * A standard-sized icon.
   */
  Standard,

  /**
   * A small-sized icon.
   */
  Small
}
