/*
 * Holds an alert requested by the page: Gson-named fields for its text and button types, plus the
 * raw JSON it arrived as.
 */
package com.netflix.games.social.ui.webview

import com.google.gson.annotations.SerializedName

data class WebViewAlert(
  @SerializedName("alertId")
  val alertId: Number?,
  @SerializedName("contentTitle")
  val contentTitle: String,
  @SerializedName("contentDescription")
  val contentDescription: String,
  @SerializedName("primaryButtonText")
  val primaryButtonText: String,
  @SerializedName("primaryButtonType")
  val primaryButtonType: AlertType,
  @SerializedName("secondaryButtonText")
  val secondaryButtonText: String?,
  @SerializedName("secondaryButtonType")
  val secondaryButtonType: AlertType?,
  var alertAsString: String
) {
  /** Keeps the page's alert as it sent it, beside the parsed fields. */
  fun setRawJson(json: String) {
    // alertAsString is part of the data class's equals and hashCode, so this call changes both,
    // including for any ShowAlert that holds this alert.
    alertAsString = json
  }

  fun toJson(): String = alertAsString
}
