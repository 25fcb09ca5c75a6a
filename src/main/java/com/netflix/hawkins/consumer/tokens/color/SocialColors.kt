package com.netflix.hawkins.consumer.tokens.color

/* Colours of the social components' containers: an icon's circle and the invitations' count badge. */
object IconContainerBackground : ColorToken by ComponentGreyMid
object BadgeBackground : ColorToken by ComponentPrimary
