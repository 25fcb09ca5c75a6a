package com.netflix.mediaclient.util

/** The app's package info (install and update times), as DebugEventReporter names it. */
typealias PackageInfoUtils = AppInfoUtils
