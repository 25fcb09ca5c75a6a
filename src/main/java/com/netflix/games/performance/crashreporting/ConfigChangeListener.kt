/*
 * A single-method callback that receives the crash reporter's config when it changes.
 */
package com.netflix.games.performance.crashreporting

public fun interface ConfigChangeListener {
    public fun onConfigChanged(config: CrashReporterConfig)
}
