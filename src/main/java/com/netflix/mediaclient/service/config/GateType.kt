/*
 * Names the kinds of gate that SdkConfigAgent.getGateType can report.
 */
package com.netflix.mediaclient.service.config

enum class GateType {
    NONE,
    PROFILE_GATE,
    DISCOVERY_HOME,
}
