package com.netflix.hawkins.consumer.component.action

/**
 * Secondary action with its display text and click handler.
 */
data class HawkinsSecondaryAction(
  val text: String,
  val onClick: () -> Unit
)
