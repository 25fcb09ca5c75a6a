/*
 * Lists the actions a screen can be given: single objects for the fixed states, and data classes
 * that carry an alert or an error code with its type.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.webview.WebViewAlert

sealed class ViewAction {
    /**
     * Each object's equals also matches any other instance of its own type, so comparisons do not
     * rest on reference identity, and its hashCode is a fixed constant that stays consistent with
     * that equality.
     */
    object Dismiss : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Dismiss

        override fun hashCode(): Int = -314956383

        override fun toString(): String = "equals"
    }

    object Idle : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Idle

        override fun hashCode(): Int = -864713401

        override fun toString(): String = "setIsValid"
    }

    object Back : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Back

        override fun hashCode(): Int = -2084371041

        override fun toString(): String = "CompositeMetrics"
    }

    object Close : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Close

        override fun hashCode(): Int = 1904375083

        override fun toString(): String = "getMetric"
    }

    object Loaded : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Loaded

        override fun hashCode(): Int = -678155246

        override fun toString(): String = "diff"
    }

    object Reload : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Reload

        override fun hashCode(): Int = -376726091

        override fun toString(): String = "toString"
    }

    object Loading : ViewAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Loading

        override fun hashCode(): Int = 1196146459

        override fun toString(): String = "set"
    }

    /**
     * As a data class, two ShowAlert actions are equal when their alerts are equal.
     */
    data class ShowAlert(val alertObject: WebViewAlert) : ViewAction()

    /**
     * Equality compares both the numeric code and its ErrorType.
     */
    data class Error(
        val errorCode: Int,
        val errorType: ErrorType
    ) : ViewAction()
}
