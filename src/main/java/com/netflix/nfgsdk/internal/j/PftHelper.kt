/*
 * Starts a performance-test logging session from values held in preferences. When
 * log_game_play_events is exactly "true", it copies the run id into pft_game_session_id and starts
 * a session on every call, overwriting the stored session id. Otherwise it starts a session only
 * when none was started yet by this object and both scenario and run id are non-null.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

import kotlin.jvm.JvmStatic

object PftHelper {
    /**
     * Process-wide state on this singleton: only ever assigned here and never cleared, so the else
     * path starts at most one session.
     */
    private var sessionId: Long? = null

    @JvmStatic
    fun begin(context: Context) {
        Log.i("nf_PftHelper", "beginPftSession")
        val pftScenario = PreferenceUtils.getString(context, "pft_scenario", "")
        // No default, so a missing pft_id blocks the session on the non-game-play path.
        val pftRunId = PreferenceUtils.getString(context, "pft_id", null)
        val dtaRunId = PreferenceUtils.getString(context, "pft_dta_run_id", "")
        Log.d("nf_PftHelper", "pftSession $sessionId pftRunId $pftRunId pftScenario: $pftScenario")
        val sourceCodeReference = SourceCodeReference("release-ngp/1.10", "5a65edf5bb3fd3b8aa62d3cac8d79550b102f85b", "https://git.vendor.example/corp/game-sdk.git")

        val logGamePlayEvents = PreferenceUtils.getString(context, "log_game_play_events", null)
        // Any value other than "true", including a missing one, takes the once-only path below.
        if (logGamePlayEvents != null && logGamePlayEvents == "true") {
            Log.i("nf_PftHelper", "nf_game_sessionId enabling pft fields for GamePlayEventsTest, forceGameSessionId: $pftRunId")
            // Writes the run id as-is, so a missing pft_id stores null here.
            PreferenceUtils.putString(context, "pft_game_session_id", pftRunId)
            val runTest = RunTest(
                null,
                RunType.development,
                sourceCodeReference,
                null,
                null,
                pftRunId,
                dtaRunId,
                pftScenario,
                null
            )
            // This path ignores any existing session id and replaces it with the new one.
            sessionId = Logger.startSession(runTest)
        } else {
            if (sessionId == null) {
                // Scenario defaults to an empty string, so in practice the run id decides whether
                // a session starts.
                if (pftScenario != null && pftRunId != null) {
                    val runTest = RunTest(
                        null,
                        RunType.development,
                        sourceCodeReference,
                        null,
                        null,
                        pftRunId,
                        dtaRunId,
                        pftScenario,
                        null
                    )
                    sessionId = Logger.startSession(runTest)
                    Log.i("nf_PftHelper", "pft session id: $sessionId")
                    Log.i("nf_PftHelper", "pft run id: " + pftRunId)
                }
            }
        }
    }
}
