package com.netflix.hawkins.consumer.tokens.theme

/** [HawkinsColorResolver] as the social components import it. */
typealias ColorResolver = HawkinsColorResolver
