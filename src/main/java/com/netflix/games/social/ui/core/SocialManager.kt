/*
 * Holds the social features' on/off switch, UI experience, flags and config. start sets all four,
 * and the update methods each change one. Each field is @Volatile, so other threads see writes,
 * but start writes the fields one after another.
 */
package com.netflix.games.social.ui.core

import android.content.Context
import com.netflix.games.core.LocalStore
import com.netflix.games.social.ui.SocialConfig
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.UiExperience
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

/** The social features' state as GameFeaturesAgent sets it: on or off, how their screens show, their flags. */
class SocialManager(private val context: Context, private val localStore: LocalStore) {
    /**
     * Stays false until start sets it.
     */
    @Volatile
    private var enabled = false

    @Volatile
    private var uiExperience = UiExperience.NONE

    @Volatile
    private var featureFlags = SocialFeatureFlags()

    @Volatile
    private var socialConfig = SocialConfig()

    /**
     * Replaces all four values, and [reason] only labels the debug line.
     */
    fun start(
        reason: String,
        userAgent: UserAgent,
        enabled: Boolean,
        uiExperience: UiExperience,
        configAgent: SdkConfigAgent,
        featureFlags: SocialFeatureFlags,
        socialConfig: SocialConfig,
    ) {
        Log.d(TAG, "start[$reason] enabled=$enabled ui=$uiExperience")
        this.enabled = enabled
        this.uiExperience = uiExperience
        this.featureFlags = featureFlags
        this.socialConfig = socialConfig
    }

    /**
     * Leaves the other values as start set them.
     */
    fun updateFeatureFlags(flags: SocialFeatureFlags) {
        featureFlags = flags
    }

    fun updateUiExperience(uiExperience: UiExperience) {
        this.uiExperience = uiExperience
    }

    private companion object {
        const val TAG = "nf_SocialManager"
    }
}
