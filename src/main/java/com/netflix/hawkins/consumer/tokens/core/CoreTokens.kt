package com.netflix.hawkins.consumer.tokens.core

/** The receiver of the colour roles the game cards name (`ColorToken.placeholderBorder`). */
object ColorToken

/** The receiver of the text styles the game cards name (`TypographyToken.cardTitle`). */
object TypographyToken

/** The receivers of the colours and type styles the game detail billboard names (`HawkinsColor.Primary`, `HawkinsTypography.Body`). */
object HawkinsColor

object HawkinsTypography
