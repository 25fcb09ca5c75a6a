package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.palette.FunctionalBackgroundRed

/*
 * Loader colours. No object of their own came with the project: the standard loader takes the
 * contrast colour, the brand loader the brand red.
 */
object SurfaceAndroid : ColorToken by ContrastToken
object SurfaceAndroidBrand : ColorToken by FunctionalBackgroundRed
