package com.netflix.hawkins.consumer.icons

/** The link icon: [LinkOut]. */
typealias LinkIcon = LinkOut
