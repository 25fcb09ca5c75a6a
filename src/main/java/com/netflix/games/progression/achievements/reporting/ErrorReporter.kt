package com.netflix.games.progression.achievements.reporting

/** The requests' error reporter, as the batch unlock request names it. */
typealias ErrorReporter = com.netflix.games.progression.achievements.logging.ErrorReporter
