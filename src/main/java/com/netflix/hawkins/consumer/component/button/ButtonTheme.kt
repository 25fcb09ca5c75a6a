package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * A [ButtonTheme] overrides the theme tokens of a button.
 */
sealed class ButtonTheme {
  /**
   * @param theme the override theme to apply
   */
  data class Button(val theme: HawkinsTheme.Button) : ButtonTheme()

  /**
   * [ButtonCountdown] is the theming of a countdown button.
   */
  class ButtonCountdown protected constructor() : ButtonTheme() {
    /**
     * Only ButtonCountdown can assign this, and it is null until assigned.
     */
    var theme: HawkinsTheme.ButtonCountdown? = null
      private set

    /**
     * Only theme is compared, so two instances with equal or both-null themes are equal regardless
     * of identity.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ButtonCountdown) return false
      if (theme != other.theme) return false
      return true
    }

    override fun hashCode(): Int = theme?.hashCode() ?: 0

    override fun toString(): String = "ButtonCountdown(theme=$theme)"
  }
}
