package com.netflix.hawkins.consumer.component.textlink

/** An enum used to separate the types of links defined in Hawkins. */
public enum class TextLinkType {
  /**
   * Selects the primary color set: resting, pressed and disabled.
   */
  Primary,
  Secondary
}
