package com.netflix.hawkins.consumer.icons

/** The back arrow: the left arrow that mirrors in right-to-left layouts. */
typealias ArrowBack = ArrowLeftAutomirrored
