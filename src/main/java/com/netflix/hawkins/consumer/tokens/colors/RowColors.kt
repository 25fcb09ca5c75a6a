package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ComponentGrey

/** A list row's surface. */
object SurfaceSecondary : ColorToken by ComponentGrey
