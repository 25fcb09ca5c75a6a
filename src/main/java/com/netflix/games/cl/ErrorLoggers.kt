package com.netflix.games.cl

/** The screens' names for [ErrorReporter]. */
typealias GameErrorLogger = ErrorReporter
typealias ClErrorLogger = ErrorReporter
typealias ErrorLogger = ErrorReporter
typealias ClEventReporter = ErrorReporter
