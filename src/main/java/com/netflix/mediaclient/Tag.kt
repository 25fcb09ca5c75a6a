package com.netflix.mediaclient

/** A class's log tag ([LogTag]) under the short name the discovery requests extend. */
typealias Tag = LogTag
