/*
 * Closed set of config triggers; each singleton carries a fixed event name string, such as
 * onLogin.
 */
package com.netflix.mediaclient.service.config

sealed class ConfigEvent(
    val eventName: String
) {
    data object OnForeground : ConfigEvent("onForeground")
    data object OnLogin : ConfigEvent("onLogin")
    data object OnProfileChange : ConfigEvent("onProfileChange")
    data object OnInit : ConfigEvent("onInit")
}
