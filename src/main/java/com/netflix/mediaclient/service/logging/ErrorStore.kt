package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.games.performance.crashreporting.CrashReporterHolder
import com.netflix.games.performance.crashreporting.DefaultCrashReporter
import com.netflix.mediaclient.util.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the game terminations saved in this run (with the breadcrumbs the crash core held then)
 * for the next start, which reports them.
 */
object ErrorStore {
    private const val PREFS = "nf_error_store"
    private const val KEY = "terminations"

    @JvmStatic
    @Synchronized
    fun save(context: Context, terminationJson: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val saved = JSONArray(prefs.getString(KEY, "[]"))
        val breadcrumbs = (CrashReporterHolder.getInstance() as? DefaultCrashReporter)?.breadcrumbs.orEmpty()
        saved.put(JSONObject().put("termination", terminationJson).put("breadcrumbs", JSONArray(breadcrumbs)))
        // commit, not apply: the process may end right after an uncaught exception.
        prefs.edit().putString(KEY, saved.toString()).commit()
    }

    /**
     * Each saved termination goes to the client log and, with its breadcrumbs, to the crash core;
     * then the store is emptied.
     */
    @JvmStatic
    @Synchronized
    fun reportSaved(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val saved = JSONArray(prefs.getString(KEY, "[]"))
        prefs.edit().remove(KEY).commit()
        val core = CrashReporterHolder.getInstance() as? DefaultCrashReporter
        for (i in 0 until saved.length()) {
            val entry = saved.getJSONObject(i)
            val termination = JsonUtils.getGson().fromJson(entry.getString("termination"), GameTermination::class.java)
            val breadcrumbs = entry.getJSONArray("breadcrumbs").let { crumbs -> List(crumbs.length()) { crumbs.getString(it) } }
            Logger.INSTANCE.logEvent(termination)
            core?.reportSaved(termination, breadcrumbs)
        }
    }
}
