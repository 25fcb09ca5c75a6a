package com.netflix.hawkins.consumer.component.icon

/** The icon sizes, as the components name them. */
typealias HawkinsIconSize = com.netflix.hawkins.consumer.icons.IconSize
