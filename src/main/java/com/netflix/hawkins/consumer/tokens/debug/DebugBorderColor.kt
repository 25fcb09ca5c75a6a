package com.netflix.hawkins.consumer.tokens.debug

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ComponentBorderDefault

/** Border drawn around components in the Debug theme: the component border token (green in Debug). */
object DebugBorderColor : ColorToken by ComponentBorderDefault
