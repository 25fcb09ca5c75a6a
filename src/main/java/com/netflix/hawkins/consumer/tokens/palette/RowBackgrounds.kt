package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/* An invitation row's surface, and its spinners' circle. */
object SurfaceBackground : ColorToken by SurfaceSubtle
object SecondaryBackground : ColorToken by SurfaceRaised
