/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.netflix.nfgsdk.internal.achievements.ui.api;

public interface AchievementsListener {
}
