package com.netflix.hawkins.consumer.tokens.color

/* Colours of the social components' containers: an icon's circle. */
object IconContainerBackground : ColorToken by ComponentGreyMid
