package com.netflix.hawkins.consumer.tokens.border

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ComponentBorderDefault

/** A tile's border: the default component border. */
object BorderColor : ColorToken by ComponentBorderDefault
