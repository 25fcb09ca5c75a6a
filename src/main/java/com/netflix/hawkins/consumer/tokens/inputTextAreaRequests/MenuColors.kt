package com.netflix.hawkins.consumer.tokens.inputTextAreaRequests

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ComponentDivider
import com.netflix.hawkins.consumer.tokens.palette.SurfaceRaised
import com.netflix.hawkins.consumer.tokens.palette.SurfaceStrong

/* A relationship menu's colours: its button's circle, its background and its border. */
object CircleBackground : ColorToken by SurfaceRaised
object MenuBackground : ColorToken by SurfaceStrong
object MenuBorder : ColorToken by ComponentDivider
