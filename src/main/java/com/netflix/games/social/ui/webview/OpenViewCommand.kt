/*
 * Wraps a target screen and optional parameters into the JSON text that WebBridgeHelper puts into
 * its openView scripts, with equality based on both fields.
 */
package com.netflix.games.social.ui.webview

import com.netflix.android.org.json.JSONObject

class OpenViewCommand(
  val view: SocialView,
  private val params: JSONObject? = null
) {
  override fun toString(): String {
    return JSONObject().apply {
      put("view", view.toString())
      put("params", params)
    }.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenViewCommand) return false

    if (view != other.view) return false
    if (params != other.params) return false

    return true
  }

  override fun hashCode(): Int {
    var result = view.hashCode()
    // A command without params hashes as the view's hash alone, which matches equals treating two
    // null params as equal.
    result = 31 * result + (params?.hashCode() ?: 0)
    return result
  }

  /** The screen this command opens. */
  fun getScreen(): SocialView = view
}
