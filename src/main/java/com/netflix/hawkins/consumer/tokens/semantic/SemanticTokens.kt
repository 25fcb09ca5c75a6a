package com.netflix.hawkins.consumer.tokens.semantic

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.palette.SurfaceRaised
import com.netflix.hawkins.consumer.tokens.palette.SurfaceSubtle

/* A suggested friend row's surface, and its pending invitation's circle. */
object SurfaceToken : ColorToken by SurfaceSubtle
object AvatarToken : ColorToken by SurfaceRaised
