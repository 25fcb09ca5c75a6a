/*
 * Declares three phases, BRIDGE, INIT and NETWORK, with no members.
 */
package com.netflix.games.social.ui.settings

enum class Phase { BRIDGE, INIT, NETWORK }
