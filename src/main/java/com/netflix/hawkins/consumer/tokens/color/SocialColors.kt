package com.netflix.hawkins.consumer.tokens.color

/* Colours of the social components' containers: an icon's circle. */
object IconContainerBackground : ColorToken by ComponentGreyMid

/* A player's presence beside an avatar: available (green), away (grey); a list item's fill. */
object StatusAvailableColor : ColorToken by SuccessColor
object StatusAwayColor : ColorToken by MutedForegroundColor
object ItemBackgroundColor : ColorToken by ComponentGreyMid
