/*
 * Starts the game features (achievements, discovery, player identity, social and notifications)
 * once the user, config and identity agents are available. doInit fetches those three agents in
 * parallel on the IO dispatcher, works out the social switch, UI experience and feature flags from
 * config plus local preference overrides, then starts each manager in its own async task. Config
 * that arrives later comes in through long-lived collectors, which refresh flags and UI
 * experience. If social was off at start, they also start social and update notifications once it
 * turns on. The socialEnabled flag and the uiExperience, featureFlags and socialConfig fields are
 * filled before any manager reads them.
 */
package com.netflix.mediaclient.service

import android.text.TextUtils
import android.view.View
import com.netflix.games.cl.ClLogger
import com.netflix.games.core.LocalStore
import com.netflix.games.discovery.uiInfra.core.DiscoveryManager
import com.netflix.games.progression.achievements.AchievementsManager
import com.netflix.games.social.ui.FeatureToggle
import com.netflix.games.social.ui.SocialConfig
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.UiExperience
import com.netflix.games.social.ui.core.SocialManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.codec.StringCodec
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.identity.IdentitySource
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityManager
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationFeature
import com.netflix.nfgsdk.internal.sdknotification.core.SdkNotificationManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Agent that owns one LocalStore shared by the achievements and social managers, and exposes each
 * manager as a public field.
 */
class GameFeaturesAgent(
    context: PlatformClientContext,
    scopes: List<String>,
    gameMetrics: ClLogger,
) : BaseAgent(context, scopes, gameMetrics), HandleAgentHolder {

    companion object {
        private const val TAG = "nf_gameFeaturesAgent"
    }

    /**
     * Built on first use; in the shown code that happens only when SdkNotificationFeature is
     * enabled.
     */
    private val notifications by lazy { SdkNotificationManager(context.appContext) }
    override fun getAgentName() = "GameFeaturesAgent"

    private val localStore = LocalStore(context.appContext)
    val achievementsManager =
        AchievementsManager(context.appContext, localStore)
    val socialManager =
        SocialManager(context.appContext, localStore)
    val discoveryManager = DiscoveryManager()
    val playerIdentity = PlayerIdentityManager(context.appContext)

    /** The player identity's auto-handle agent, once the identity part has started; else null. */
    override fun autoHandleAgent(): Any? = playerIdentity.autoHandleAgent

    /** The discovery agent the screens share (DiscoveryRepoFactory). */
    internal fun discoveryUiAgent(): Any = discoveryManager.uiAgent

    /**
     * Written by setSocialFeatureEnabled from the init coroutine and from config observers, and
     * read inside async tasks, hence atomic.
     */
    private val socialEnabled = AtomicBoolean(false)
    /**
     * These hold config values after local overrides; they start at defaults and are first filled
     * by setSocialFeatureEnabled before any manager starts.
     */
    private var uiExperience = UiExperience.NONE
    private var featureFlags = SocialFeatureFlags()
    private var socialConfig = SocialConfig()

    override fun doInit() {
        launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "Init game features")
                // coroutineScope waits for every async child, including the menu-button task added
                // after awaitAll, and cancels the others if one fails, so one missing agent ends
                // the whole block.
                coroutineScope {
                    // Fetch the required agents in parallel
                    val userAgentDeferred = async {
                        // requireNotNull throws IllegalArgumentException when the repository has
                        // no such agent; the catch below logs it.
                        requireNotNull(getAgentRepository().getAgent(UserAgent::class.java))
                    }
                    val configAgentDeferred = async {
                        requireNotNull(getAgentRepository().getAgent(SdkConfigAgent::class.java))
                    }
                    val identityAgentDeferred = async {
                        // The agent class comes from StringCodec.decode at runtime and is cast to
                        // Class<BaseAgent>; initPlayerIdentity later casts the agent to
                        // IdentitySource.
                        requireNotNull(
                            getAgentRepository().getAgent(
                                StringCodec.decode(
                                    TextUtils.indexOf("", '0') + 46,
                                    (View.MeasureSpec.getMode(0) + 17099).toChar(),
                                    android.os.Process.getGidForName("") + 280
                                ) as Class<BaseAgent>
                            )
                        )
                    }

                    // Awaiting in this order does not serialise the lookups, since all three
                    // already run concurrently.
                    val userAgent = userAgentDeferred.await()
                    val identityAgent = identityAgentDeferred.await()
                    val configAgent = configAgentDeferred.await()

                    val deferredList = mutableListOf<Deferred<*>>()

                    // Must run before the init tasks below, which read uiExperience, featureFlags,
                    // socialConfig and socialEnabled.
                    setSocialFeatureEnabled(configAgent)

                    // Achievements, discovery and player identity are initialized independently
                    deferredList.add(async { initAchievements(userAgent) })
                    deferredList.add(async { initUserState(userAgent) })
                    deferredList.add(async { initPlayerIdentity(userAgent, identityAgent) })

                    // Snapshot taken once, so initSocialState and the choice to add deferred
                    // observers agree even if an observer flips the flag in the meantime.
                    val socialEnabledOnInit = socialEnabled.get()
                    deferredList.add(async { initSocialState(userAgent, socialEnabledOnInit, configAgent) })
                    // If social is not enabled yet, set it up once a later config enables it
                    if (!socialEnabledOnInit) {
                        // The callback runs at most once, when a later config first makes
                        // setSocialFeatureEnabled return true; it starts social with the values
                        // current at that moment.
                        launchObservers(configAgent) {
                            socialManager.start(
                                "Social-enabled (deferred)",
                                userAgent,
                                socialEnabled.get(),
                                uiExperience,
                                configAgent,
                                featureFlags,
                                socialConfig
                            )
                        }
                    }
                    // These collectors run while their flows emit; they are launched outside this
                    // coroutineScope, so neither awaitAll nor the block's end waits for them.
                    observeFlags(configAgent)
                    observeUi(configAgent)

                    deferredList.awaitAll()

                    // Notifications are only set up when the feature is enabled
                    if (SdkNotificationFeature.isEnabled()) {
                        // Added after awaitAll, so only the enclosing coroutineScope awaits it.
                        deferredList.add(async { initMenuButton(userAgent) })
                        if (!socialEnabledOnInit) {
                            // A second, independent observer: it calls setSocialFeatureEnabled
                            // again on each update and fires once, pushing the new flag to
                            // notifications.
                            launchObservers(configAgent) {
                                notifications.update("Social-enabled (deferred)", socialEnabled.get())
                            }
                        }
                    }
                }
            } catch (error: Exception) {
                Log.e(TAG, error, "Game features init failed")
            }

            // Reached after a caught exception as well, so completion is reported as OK in both
            // cases.
            initCompleted(CommonStatus.OK)
        }
    }

    /**
     * Updates the social feature flags; a local override can switch an individual feature on.
     */
    private fun updateFeatureFlags(flags: SocialFeatureFlags) {
        // Only a value that toBoolean reads as true ("true" in any case) forces a feature on;
        // null, "false" or other text keeps the remote toggle. Example: friends "TRUE" and
        // blocking null give friends on and blocking as config sent it.
        val blocking = PreferenceUtils.getString(getContext(), "enable_social_feature_blocking", null)
        val friends = PreferenceUtils.getString(getContext(), "enable_social_feature_friends", null)
        val reporting = PreferenceUtils.getString(getContext(), "enable_social_feature_reporting", null)
        val settings = PreferenceUtils.getString(getContext(), "enable_social_feature_settings", null)

        featureFlags = SocialFeatureFlags(
            if (blocking?.toBoolean() == true) FeatureToggle(true) else flags.blocking,
            if (friends?.toBoolean() == true) FeatureToggle(true) else flags.friends,
            if (reporting?.toBoolean() == true) FeatureToggle(true) else flags.reporting,
            if (settings?.toBoolean() == true) FeatureToggle(true) else flags.settings
        )
    }

    private fun updateUiExperience(uiExperience: UiExperience) {
        val webview = PreferenceUtils.getString(getContext(), "enable_webview_ui_experience", null)
        // The label is needed because the parameter shadows the field; a "true" preference forces
        // WEBVIEW, otherwise the config value is kept.
        this@GameFeaturesAgent.uiExperience = if (webview?.toBoolean() == true) {
            UiExperience.WEBVIEW
        } else {
            uiExperience
        }
    }

    /**
     * Returns the resulting flag and also refreshes uiExperience, featureFlags and socialConfig
     * from configAgent, so each config update re-applies the local overrides.
     */
    private fun setSocialFeatureEnabled(configAgent: SdkConfigAgent): Boolean {
        Log.d(TAG, "setSocialFeatureEnabled: init: ${this.socialEnabled.get()}")
        updateUiExperience(configAgent.uiExperience)
        updateFeatureFlags(configAgent.socialFeatureFlags)
        socialConfig = configAgent.socialConfig
        // When enable_menu_2 is set, it decides outright and can set false; for example "false"
        // turns social off even if config enables it.
        val socialEnabled = PreferenceUtils.getString(getContext(), "enable_menu_2", null)
        Log.d(TAG, "setSocialFeatureEnabled: $socialEnabled")
        socialEnabled?.let { it ->
            this.socialEnabled.set(it.toBoolean())
            return this.socialEnabled.get()
        } ?: run {
            Log.d(TAG, "setSocialFeatureEnabled: ${this.socialEnabled.get()}")
            // Without the preference the flag only rises: false plus config true gives true, and a
            // later config false leaves it true.
            if (!this.socialEnabled.get()) {
                // do not override true with false
                this.socialEnabled.set(configAgent.isSocialEnabled)
            }
        }
        Log.d(TAG, "setSocialFeatureEnabled done: ${this.socialEnabled} ")
        return this.socialEnabled.get()
    }

    /**
     * Any configs that arrive late go here
     */
    private fun launchObservers(configAgent: SdkConfigAgent, onDone: () -> Unit) {
        launch {
            // Each true emission of configUpdated re-evaluates the flag; results that stay false
            // are dropped, and take(1) ends collection after the first true.
            configAgent.configUpdated
                .filter { it }
                .map { setSocialFeatureEnabled(configAgent) }
                .filter { it } // only set social feature to true which is initially set to false
                .take(1) // capture when initial set as true, then observer goes away
                .collect { onDone() }
        }
    }

    private fun observeFlags(configAgent: SdkConfigAgent) {
        launch {
            // Each new flag set goes through updateFeatureFlags so local overrides still apply
            // before the social manager sees it.
            configAgent.socialFeatureFlagsFlow.collect { newFlags ->
                updateFeatureFlags(newFlags)
                socialManager.updateFeatureFlags(featureFlags)
            }
        }
    }

    private fun observeUi(configAgent: SdkConfigAgent) {
        launch {
            configAgent.uiExperienceFlow.collect { newUiExperience ->
                updateUiExperience(newUiExperience)
                // Passes the field, not newUiExperience, so a webview preference still wins.
                socialManager.updateUiExperience(uiExperience)
            }
        }
    }

    private suspend fun initAchievements(userAgent: UserAgent) {
        achievementsManager.start(userAgent)
    }

    private suspend fun initUserState(userAgent: UserAgent) {
        discoveryManager.start(userAgent)
    }

    private suspend fun initMenuButton(userAgent: UserAgent) {
        // Reads socialEnabled at call time, which is after all the other init tasks have finished.
        notifications.initialize(
            userAgent,
            clientContext.providers.gamesMenuButtonInfoProvider,
            socialEnabled.get()
        )
    }

    private suspend fun initPlayerIdentity(userAgent: UserAgent, identityAgent: BaseAgent) {
        // The cast throws ClassCastException if the agent does not implement IdentitySource;
        // awaitAll rethrows it into doInit's catch.
        playerIdentity.initialize(userAgent, identityAgent as IdentitySource)
    }

    private suspend fun initSocialState(userAgent: UserAgent, enabled: Boolean, configAgent: SdkConfigAgent) {
        // Uses the enabled snapshot passed in rather than reading socialEnabled again.
        socialManager.start(
            "init",
            userAgent,
            enabled,
            uiExperience,
            configAgent,
            featureFlags,
            socialConfig
        )
    }
}
