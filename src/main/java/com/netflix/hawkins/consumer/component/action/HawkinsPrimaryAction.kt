package com.netflix.hawkins.consumer.component.action

/**
 * Primary action with its display text and click handler.
 */
data class HawkinsPrimaryAction(
  val text: String,
  val branded: Boolean = false,
  val onClick: () -> Unit
)
